/*
 * Moves the pager to the selected tab's page, falling back to page 0 for a null tab; unselecting
 * and reselecting do nothing.
 */
package fragments

import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
    private val fragment: OrderHistoryFragment
) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.binding!!.pager.currentItem = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
