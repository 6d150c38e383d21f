/*
 * Shows a paged list of bonuses with pull-to-refresh, and lets the user open a promo code sheet
 * from the list. The view is built by hand in onCreateView, and every view used later is reached
 * through the nullable binding. onViewCreated then wires the adapter and the view model together.
 * Paging load states and the view model's loading flag both drive the refresh indicator. The
 * outcome of a promo code submission arrives as uiState, which closes the sheet and shows either a
 * confirm sheet or an error sheet.
 */
package com.privatix.taxiritm.ui.new_menu.bonuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.DualRootBinding
import app.ui.binding2.LottieHolderBinding
import bonuslist.BonusesAdapter
import r2.BaseFragment
import bonuses.BonusesViewModel
import com.privatix.taxiritm.R
import com.google.android.material.snackbar.Snackbar
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.favorites.support.ClickRouter
import androidx.paging.LoadState as LoadState2
import app.sheet.ConfirmSheet
import app.sheet.ErrorSheet
import app.sheet.PromoCodeSheet

class BonusesFragment : BaseFragment() {
    /**
     * Scoped to this fragment and passed to PromoCodeSheet, so a submission made in the sheet
     * comes back through uiState here.
     */
    private val viewModel: BonusesViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: DualRootBinding? = null

    private var loadingDialog: PromoCodeSheet? = null


    companion object {
        /**
         * Both the load-state collector and viewModel.loading call this, so whichever reports last
         * sets the indicator; it does nothing once the binding is cleared.
         */
        private fun setLoading(frag: BonusesFragment, loading: Boolean) {
            (frag.binding?.headerView as LottieSwipeRefreshLayout?)?.isRefreshing = loading
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(2131558583, container, false)
        // id of the first required child that could not be found
        var missingId = 2131362079
        // missingId is set before each lookup, so if a lookup returns null the error names the
        // first absent view; for example, a found list but a missing loader leaves 2131362798.
        val list = ViewBindings.findChildViewById<RecyclerView>(root, 2131362079)
        if (list != null) {
            missingId = 2131362798
            val loaderView = ViewBindings.findChildViewById<View>(root, 2131362798)
            if (loaderView != null) {
                // The result is discarded; the call only checks that the loader view can be bound.
                LottieHolderBinding.bind(loaderView)
                missingId = 2131362970
                val refreshLayout =
                    ViewBindings.findChildViewById<LottieSwipeRefreshLayout>(root, 2131362970)
                if (refreshLayout != null) {
                    missingId = 2131363035
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(root, 2131363035)
                    if (toolbar != null) {
                        val rootLayout = root as FrameLayout
                        this.binding = DualRootBinding(rootLayout, list, refreshLayout, toolbar, 1)
                        refreshLayout.setColorSchemeResources(R.color.blueColor)
                        return rootLayout
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // After this, setLoading and the snackbar handlers find no binding and do nothing.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.footerView as Toolbar?)?.setNavigationOnClickListener(ClickRouter(8, this))

        // One sheet is built per view, so the callback and the uiState handler show and dismiss
        // the same instance.
        loadingDialog = PromoCodeSheet(viewModel)


        val adapter = BonusesAdapter {
            loadingDialog?.show(childFragmentManager, null)
        }
        (binding?.contentView as RecyclerView?)?.adapter = adapter
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            // Only the refresh state is read, so errors while appending more pages do not show a
            // snackbar.
            adapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState2.Loading -> setLoading(this@BonusesFragment, true)
                    is LoadState2.NotLoading -> {
                        // A finished refresh turns the refresh indicator off, with or without items.
                        setLoading(this@BonusesFragment, false)
                    }

                    is LoadState2.Error -> {
                        (binding?.rootView as FrameLayout?)?.let {
                            Snackbar.make(
                                it, it.resources.getText(R.string.server_error), Snackbar.LENGTH_SHORT
                            ).show()
                        }
                        setLoading(this@BonusesFragment, false)
                    }

                }
            }

        }


        // This LiveData drives the same indicator as the paging states.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            setLoading(this, isLoading)
        }

        // The value is used as a string resource id.
        viewModel.snackbarMessage.observe(viewLifecycleOwner) { resId ->
            (binding?.rootView as FrameLayout?)?.let {
                Snackbar.make(
                    it, it.resources.getText(resId), Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.pagingData.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch {
                // submitData suspends, which is why it runs inside a coroutine; each new
                // PagingData replaces the previous one.
                adapter.differ.submitData(
                    pagingData
                )
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            loadingDialog?.dismiss()
            if (state.isSuccess) {
                // A success reloads the list from the first page, then confirms.
                adapter.refresh()
                ConfirmSheet().show(childFragmentManager, null)
            } else {
                ErrorSheet(state.errorMessage)
                    .show(childFragmentManager, null)
            }
        }

        (binding?.headerView as LottieSwipeRefreshLayout?)?.setOnRefreshListener {
            // A swipe reloads the list; the Loading state this produces keeps the indicator on
            // until the refresh finishes.
            adapter.refresh()
        }
    }

}
