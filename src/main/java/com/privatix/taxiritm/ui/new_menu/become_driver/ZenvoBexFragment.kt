/*
 * Builds a screen that lists three menu actions in a RecyclerView and passes view-model state
 * updates to an observer. onCreateView inflates the layout, checks that three child views exist,
 * and stores them in a binding. onViewCreated, which runs after it, reads that binding, fills the
 * adapter and starts observing. onDestroyView clears the binding so the destroyed view is not
 * held.
 */
package com.privatix.taxiritm.ui.new_menu.become_driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import zenvobex.ZenvoBexStateObserver
import zenvobex.ZenvoBexViewModel
import zenvobex.CallSupportAction
import zenvobex.ClientConfig
import zenvobex.OpenVacanciesAction
import zenvobex.ShowLeaveRequestAction
import com.privatix.taxiritm.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as c_2
import app.ui.binding2.ConstraintRootBinding
import app.ui.binding2.LottieHolderBinding
import menuadapter.ItemsAdapter
import menuitem.ActionItem
import app.setup.FragmentSetup
import app.ui.AppUtils as ViewFinder

class ZenvoBexFragment : ClientConfig() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so the !! in onViewCreated depends on
     * that call order.
     */
    var binding: ConstraintRootBinding? = null

    var bottomSheet: c_2? =null

    val viewModel: ZenvoBexViewModel by viewModels()

    /**
     * Held by the fragment rather than the view, so the same adapter is attached again whenever
     * the view is recreated.
     */
    val adapter = ItemsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_become_driver, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported by name
        var missingId = 2131362798
        val holderView = ViewFinder.findChildViewById(2131362798, view)
        if (holderView != null) {
            val holder = LottieHolderBinding.bind(holderView)
            // Updated before each lookup so that, if this lookup fails, the exception names this
            // view rather than an earlier one.
            missingId = 2131362822
            val recyclerView = ViewFinder.findChildViewById(2131362822, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131363035
                // The toolbar is only checked for presence; it is not passed into the binding.
                if (ViewFinder.findChildViewById(2131363035, view) as Toolbar? != null) {
                    val layout = view as ConstraintLayout
                    binding = ConstraintRootBinding(layout, holder, recyclerView, 1)
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        FragmentSetup.setUp(this)

        val recyclerView = binding!!.content as RecyclerView
        recyclerView.adapter = adapter
        // List order is display order; only the last item sets renderExpand to true.
        adapter.primaryItemList = listOf(
            ActionItem(R.string. become_actor,R.drawable.ic_menu_become_actor,ShowLeaveRequestAction(this),renderExpand = false),
            ActionItem(R.string.call_dealer,R.drawable.ic_menu_call_dealer,CallSupportAction(this),renderExpand = false),
            ActionItem(R.string.known_more,R.drawable.ic_menu_known_more,OpenVacanciesAction(this),renderExpand = true),
        )
        adapter.notifyDataSetChanged()


        // Observing with viewLifecycleOwner stops updates once the view is destroyed, matching
        // when the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner,ZenvoBexStateObserver(this))
    }
}
