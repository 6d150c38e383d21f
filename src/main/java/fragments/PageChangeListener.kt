/*
 * Keeps the tab strip in step with the pager by selecting the tab for the newly shown page.
 */
package fragments

import androidx.viewpager2.widget.ViewPager2
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment

class PageChangeListener(
    private val fragment: OrderHistoryFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.binding!!.tabLayout.selectTab(fragment.binding!!.tabLayout.getTabAt(position), true)
    }
}
