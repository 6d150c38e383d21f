/*
 * Shows a reserved order as a card in a bottom sheet that opens fully expanded. onAttach takes the
 * order screen's view model, settings and action handler from the entry point that
 * OrderStateFragment finds, and onCreateView builds the card from the current order in the shared
 * orders state. A tap on the title or the counter area sends a user who is not signed in to
 * AuthActivity through authLauncher. A successful sign-in then opens the host's main menu. The
 * order count is shown at once and kept current by a subscription handed to addDisposable.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding2.BaseDetailBinding
import app.ui.binding2.OrderSummaryBinding
import entry.OrderStateEntry as OrderStateEntryPoint
import app.panel.inject.ReservedReviewPanelHilt
import app.favorites.OrderStateViewActions
import app.favorites.OrderStateViewModel
import orders.OrdersState
import app.ui.state.OrderViewState as SessionConfig
import viewmodel.AppSettings

class ReservedReviewPanelFragment: ReservedReviewPanelHilt() {

    /**
     * Read only when sign-in returns; while it is null, a successful sign-in opens no menu.
     */
    @JvmField
    var mainActivity: MainActivity? = null

    lateinit var mainViewModel: SessionConfig
    lateinit var appSettings: AppSettings
    lateinit var ordersState: OrdersState
    // The order screen hosting this panel, which takes its actions (cancel, ...).
    lateinit var actions: OrderStateViewActions

    var binding: BaseDetailBinding? = null

    // The order screen's view model, whose actionsEnabled enables the confirm
    lateinit var orderStateViewModel: OrderStateViewModel

    // The reserved order's actions under the card: its details, a call, its cancel and its
    // confirm, each handed to the order screen
    var actionsBinding: OrderSummaryBinding? = null


    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires; any result other than RESULT_OK does nothing.
     */
    val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK) {
            mainActivity?.showMainMenuDialog()
        }
    }

    /**
     * Everything set here is ready before onCreateView binds it into the action row; the order
     * screen's fragment itself serves as the action handler.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val orderStateEntry: OrderStateEntryPoint = OrderStateFragment.findOrderStateEntry(this)
        orderStateViewModel = orderStateEntry.orderStateViewModel
        appSettings = orderStateEntry.appSettings()
        actions = orderStateEntry.orderStateFragment

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseDetailBinding.inflate(inflater, container, false)

        binding?.also { binding ->
            val cardBottomSheet = binding.wrapBottom
            // BottomSheetBehavior.from needs wrapBottom to carry the behavior in its layout
            // params.
            val behavior = BottomSheetBehavior.from(cardBottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }


        binding?.also {  binding ->
            binding.titleView.setOnClickListener {
                // A signed-in user gets no response from either tap.
                if (!mainViewModel.authorized.get()) {
                    val intent = AuthActivity.createIntent(requireContext())
                    authLauncher.launch(intent)
                }
            }

            binding.contentLayout.setOnClickListener(ClickListenerWrapper {
                if (!mainViewModel.authorized.get()) {
                    val intent = AuthActivity.createIntent(requireContext())
                    authLauncher.launch(intent)
                }
            })
        }

        // The count is filled from the current list right away, then again on every emission; the
        // error callback ignores failures.
        binding?.also { binding ->
            updateCount(ordersState.orders.size)
            addDisposable(ordersState.observe({ orders ->
                updateCount(orders.size)
            }, { }))
        }

        binding?.also {  binding ->
            val order = ordersState.currentOrder
            // For any other status the card keeps the layout's own text.
            if (order.status == Order.State.RESERVED) {

                var text = getString(R.string.order_number, order.id)
                binding.subtitleView.text = text

                // Keeps the tariff name up to the first "(": "Comfort (4 seats)" gives "Comfort "
                // with its trailing space, and a name without "(" is used whole. A null tariff or
                // name leaves the button text unchanged.
                var header = order.tariff?.name?.split("(")?.get(0)
                if (header != null) {
                    binding.actionButton.text = header
                }

                binding.amountView.text = order.to.description

                binding.dateView.text = order.from.description

                text = getString(R.string.min_wait_time)
                binding.priceView.text = text

                binding.titleView.text = mainViewModel.displayName?.get().toString()

                binding.distanceView.setOnClickListener {

                }
            }
        }

        // attachToParent is true, so the row is added to reserved_actions. executePendingBindings
        // applies the action handler and view model at once instead of on the next frame.
        binding?.also { binding ->
            actionsBinding = DataBindingUtil.inflate<OrderSummaryBinding>(inflater, R.layout.fragment_panel_reserved,
                binding.root.findViewById(R.id.reserved_actions), true).apply {
                setVariable(1, actions)
                setVariable(2, orderStateViewModel)
                executePendingBindings()
            }
        }
        return binding?.root
    }



    /**
     * An empty list hides the counter area; 0 gives GONE with "0", and 3 gives VISIBLE with "3".
     */
    fun updateCount(size: Int) {
        binding?.contentLayout?.visibility = if(size > 0) View.VISIBLE else View.GONE
        binding?.counterLabel?.text = size.toString()
    }
}
