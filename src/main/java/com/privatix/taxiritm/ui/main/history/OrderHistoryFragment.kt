/*
 * Shows order history in a two-page ViewPager2 with a tab bar, fed by two LiveData streams from
 * the view model: corporateItemsLive fills the adapter's header items and historyItemsLive fills
 * its items. After each update, updateTabVisibility decides whether the tabs are shown and whether
 * the user may swipe between pages. Pull-to-refresh and any return from an activity started
 * through the launcher both call fetchHistory again. An item click opens the detail destination
 * and registers a listener under UPDATE_HISTORY_LIST.
 */
package com.privatix.taxiritm.ui.main.history

import app.history.items.HistoryItemActionsDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import binding.FragmentOrderHistoryBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import dagger.hilt.android.AndroidEntryPoint
import fragments.AboutHistoryArgs
import fragments.HiltFragment
import fragments.HistoryAdapter
import fragments.OrderHistoryViewModelNew as OrderHistoryViewModel
import fragments.PageChangeListener
import fragments.TabSelectedListener
import java.lang.ref.WeakReference
import results.FragmentResultSender

@AndroidEntryPoint
class OrderHistoryFragment : HiltFragment() {

    val viewModel: OrderHistoryViewModel by viewModels()

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is started; any result, whatever its code, triggers a reload.
     */
    private val launcher = registerForActivityResult(StartActivityContract()) {
        viewModel.fetchHistory()
    }
    /**
     * Held by the fragment rather than the view, so the same instance is reattached to the pager
     * when the view is recreated.
     */
    val adapter = HistoryAdapter(
        onItemClickListener = {
            val fragment = this@OrderHistoryFragment
            try {
                // Any exception from navigation is swallowed, and the result listener below is
                // registered either way.
                NavHostFragment.findNavController(fragment).navigate(AboutHistoryArgs(it))
            } catch (e: Throwable) {
                // Navigation errors are ignored
            }
            FragmentResultSender.listen(
                fragment,
                "UPDATE_HISTORY_LIST",
                HistoryResultListener(
                    fragment
                )
            )
        },
        toolsClickListener = HistoryItemActionsDelegate(WeakReference(this@OrderHistoryFragment), launcher)
    )

    var binding: FragmentOrderHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained; any code that reads binding
        // with !! must run only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        b.pager.adapter = adapter

        b.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        b.pager.registerOnPageChangeCallback(PageChangeListener(this))

        viewModel.historyItemsLive.observe(viewLifecycleOwner) {
            adapter.addData(it)
            updateTabVisibility(this)
        }

        viewModel.corporateItemsLive.observe(viewLifecycleOwner) {
            adapter.addHeaderData(it)
            updateTabVisibility(this)
        }

        viewModel.loadingLive.observe(viewLifecycleOwner) {
            // Reading binding with !! holds here because this observer is tied to
            // viewLifecycleOwner and fires only while the view exists.
            binding!!.refreshLayout.setRefreshing(it)
        }

        b.refreshLayout.setOnRefreshListener {
            viewModel.fetchHistory()
        }
    }

    companion object {

        fun updateTabVisibility(fragment: OrderHistoryFragment) {
            val b = fragment.binding!!
            val adapter = fragment.adapter
            // Tabs show only when both lists have entries. With only header items, the pager is
            // moved to page 0 and swiping is disabled; with only items, it is moved to page 1 and
            // swiping is disabled. For example, 3 header items and 0 items hide the tabs and lock
            // the pager on page 0. When both lists or neither list has entries, swiping is enabled
            // and the current page is left as it is.
            val size = adapter.headerItems.isNotEmpty() && adapter.items.isNotEmpty()
            b.tabLayout.visibility = if (size) View.VISIBLE else View.GONE
            if (adapter.headerItems.isNotEmpty() && adapter.items.isEmpty()) {
                b.pager.setCurrentItem(0, false)
                b.pager.isUserInputEnabled = false
            } else if (adapter.headerItems.isEmpty() && adapter.items.isNotEmpty()) {
                b.pager.setCurrentItem(1, false)
                b.pager.isUserInputEnabled = false
            } else {
                b.pager.isUserInputEnabled = true
            }
        }
    }
}
