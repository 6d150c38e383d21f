/*
 * Builds the panel for the current order: the order screen's view model and fragment are bound
 * into the layout, and its taps open the rating dialog, the menu, sign-in or the payment-method
 * dialog. The order count is shown at once and kept current by a subscription. For an order other
 * than Order.EMPTY, the code fills the address bar through an AddressViewHolder: the origin comes
 * first, then the stops and the destination. Several destinations are drawn as a chain of labels
 * joined by arrows, and the order image is loaded with Glide. A payment method chosen in the
 * dialog comes back to the listener set in onViewCreated, which shows progress and runs
 * SubmitReviewAction in lifecycleScope.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel

import address2.AddressDescription
import address2.AddressViewHolder
import address2.LocationType
import databinding.AvatarView as AddressBarBinding
import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog
import com.privatix.taxiritm.ui.order.make.dialog.setPaymentMethodListener
import com.bumptech.glide.Glide
import app.ui.binding2.HomeScreenBinding
import dimens.dpToPx
import app.panel.inject.SimplePanelReviewHilt
import java.util.LinkedList
import kotlinx.coroutines.launch
import orders.OrdersState
import payment.PaymentSettings
import prefs.AppPreferences
import app.ui.multipleorder.RatingDialog
import app.ui.state.OrderViewState as SessionConfig
import app.order2.OrderRepositoryImpl
import interactor.OrderStateInteractor
import app.favorites.OrderStateViewModel

class SimplePanelReviewFragment(): SimplePanelReviewHilt() {

    lateinit var viewModel: OrderStateViewModel
    lateinit var mainViewModel: SessionConfig
    lateinit var cartStore: OrdersState
    lateinit var pageSettings: OrderRepositoryImpl
    lateinit var addressFormatter: OrderStateInteractor
    lateinit var paymentSettings: PaymentSettings
    lateinit var appPreferences: AppPreferences


    /**
     * The !! throws while activity is null, so the sign-in result, the menu navigation and the
     * payment listener all need it set first.
     */
    val requireMainActivity: MainActivity
        get() = activity!!

    @JvmField
    var activity: MainActivity? = null
    var binding: HomeScreenBinding? = null

    /**
     * On RESULT_OK the main menu opens; any other result is ignored.
     */
    val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == RESULT_OK) {
            requireMainActivity.showMainMenuDialog()
        }
    }

    fun getOrdersState(): OrdersState {
        return cartStore
    }

    /**
     * The view model is taken here so it exists before onCreateView binds it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val orderStateEntry = OrderStateFragment.findOrderStateEntry(this)
        viewModel = orderStateEntry.orderStateViewModel
        orderStateEntry.appSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = HomeScreenBinding.inflate(inflater, container, false)
        // The layout gets the trip view model and the order screen's fragment as its home view
        // model.
        binding?.setTripViewModel(viewModel)
        binding?.setHomeViewModel(OrderStateFragment.findOrderStateEntry(this).orderStateFragment)

        // This area is visible only while there are orders; see updateOrdersCount.
        binding?.detailsLayout?.setOnClickListener (
            ClickListenerWrapper  {
                RatingDialog().show(parentFragmentManager, null)
            }
        )

        // A signed-in user goes to menu_fragment; anyone else signs in first, and success opens
        // the main menu dialog.
        binding?.originLabel?.setOnClickListener(ClickListenerWrapper {
            if (mainViewModel.authorized.get()) {
                requireMainActivity.navController.navigate(R.id.menu_fragment)
            } else {
                val intent = AuthActivity.createIntent(
                    requireContext()
                )
                authLauncher.launch(intent)
            }
        })

        // The chosen method comes back through setPaymentMethodListener, observed in
        // onViewCreated.
        binding?.destinationLabel?.setOnClickListener(ClickListenerWrapper {
            // The order is read at tap time, so the dialog gets the order that is current when
            // tapped, not when the view was built.
            val order = getOrdersState().currentOrder
            val paymentMethodDialog = ChangePaymentMethodDialog()
            paymentMethodDialog.arguments = ChangePaymentMethodDialog.newInstance(order)
            paymentMethodDialog.show(parentFragmentManager, null)
        })

        // The count is filled from the current list, then again on each emission; errors are
        // ignored.
        binding.also { binding ->
            updateOrdersCount(cartStore.orders.size)
            addDisposable(cartStore.observe({ orders ->
                updateOrdersCount(orders.size)
            }, { }))
        }

            val order = this@SimplePanelReviewFragment.cartStore.currentOrder
            // With no order, the address bar and the image are skipped.
            if(order != Order.EMPTY) {
                // Corporate orders hide the menu entry and the bonuses text; other orders show
                // them.
                if(order.isCorporate) {
                    binding?.originLabel?.visibility = View.GONE
                    binding?.orderBonusesTextView?.visibility = View.GONE
                }else {
                    binding?.originLabel?.visibility = View.VISIBLE
                    binding?.orderBonusesTextView?.visibility = View.VISIBLE
                }

                val start = order.from
                val end = order.to

                val startAddress = if (start != null) {
                    AddressDescription(start.city ?: "", start.description)
                } else {
                    AddressDescription("", "")
                }
                // Stops come first in their order and the destination last; two stops and a
                // destination give three entries, with the first stop at the head.
                val endAddresses = LinkedList<AddressDescription>()

                order.stops?.forEach {
                    endAddresses.add(
                        AddressDescription(it.city ?: "", it.description)
                    )
                }
                if (end != null) {
                    endAddresses.add(
                        AddressDescription(end.city ?: "", end.description)
                    )
                }

                // Empty when the origin or its porch is missing.
                val porch = start?.porch ?: ""
                // The address bar is an included layout; its binding is attached to its root view
                val addressBinding: AddressBarBinding? = DataBindingUtil.getBinding(binding!!.titleView.root)
                addressBinding?.also {
                    val popup = AddressViewHolder(it)
                    popup.porch = porch
                    popup.porchType = LocationType.PORCH
                    popup.toAddresses = endAddresses
                    popup.fromAddress = startAddress

                    // The first stop if there is one, otherwise the destination, otherwise null.
                    val firstAddress = endAddresses.firstOrNull()
                    // porchType was set to PORCH just above, so PORCH's ordinal picks the hint
                    // pair passed to setHints.
                    when (popup.porchType.ordinal) {
                        1 -> popup.setHints(2132017274, 2132017275)
                        2 -> popup.setHints(2132017276, 2132017277)
                        else -> popup.setHints(2132017272, 2132017273)
                    }

                    val firstDescription = firstAddress?.description
                    val cardView = popup.binding.priceView
                    // A first address with a description is coloured theme_main1; a missing or
                    // empty one gets theme_main2.
                    if (!firstDescription.isNullOrEmpty()) {
                        cardView.setTextColor(
                            ContextCompat.getColor(popup.context, R.color.theme_main1)
                        )
                    } else {
                        cardView.setTextColor(
                            ContextCompat.getColor(popup.context, R.color.theme_main2)
                        )

                    }
                    val firstCity = firstAddress?.city
                    // With a city, the formatted address is shown; otherwise the raw description
                    // is shown, or a fallback string when it is null.
                    if (!firstCity.isNullOrEmpty()) {
                        cardView.text = firstAddress?.formatAddress(popup.context)
                    } else {
                        cardView.text = firstDescription ?: popup.context.getString(2132017271)
                    }

                    // A blank origin shows the hint. An origin with a null city shows its
                    // description alone, and any other origin is formatted.
                    if (popup.fromAddress.description.isBlank()) {
                        popup.binding.subtitleView.text = popup.context.getString(R.string.home_hint_from)
                    } else {
                        popup.binding.subtitleView.text =
                            if (popup.fromAddress.city == null) popup.fromAddress.description else popup.fromAddress.formatAddress(
                                popup.context
                            )
                    }
                    // Tapping the subtitle edits the origin, tapping the card edits the
                    // destination, and tapping the title adds a stop.
                    popup.binding.subtitleView.setOnClickListener { popup.editFrom() }
                    cardView.setOnClickListener { popup.editTo() }
                    popup.binding.titleView.setOnClickListener { popup.addStop() }
                    popup.binding.titleView.visibility = View.VISIBLE


                    // popup.length, not the list built here, decides between the chain layout and
                    // the single-address layout.
                    val numberOfAddresses = popup.length
                    val containerView = popup.binding.actionButton
                    val originView = popup.binding.contentLayout
                    val detailsView = popup.binding.detailsView
                    if (numberOfAddresses > 1) {
                        // popup.length is both the plural quantity and the number in the text.
                        cardView.text = popup.context.resources.getQuantityString(
                            R.plurals.order_repeat_and_create_and_cancel_stop_orders,
                            popup.length,
                            popup.length
                        )
                        cardView.setTextColor(ContextCompat.getColor(popup.context, R.color.theme_main2))
                        detailsView.visibility = View.VISIBLE
                        originView.visibility = View.GONE
                        // Clearing the container first keeps a rebuild from stacking a second
                        // chain.
                        containerView.removeAllViews()
                        popup.toAddresses.forEachIndexed { index, addressDescription ->
                            val tv = TextView(popup.context)
                            // The city is shown only when it is non-empty and differs from the
                            // origin's. With an origin in "A" and a stop also in "A", only the
                            // stop's description appears.
                            if (addressDescription.city != popup.fromAddress.city && addressDescription.city.isNotEmpty()) {
                                tv.text =
                                    addressDescription.formatAddress(popup.context)
                            } else {
                                tv.text = addressDescription.description
                            }

                            tv.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            tv.setPadding(
                                0, // left
                                4.dpToPx(), // top
                                5.dpToPx(), // right
                                4.dpToPx() // bottom
                            )
                            tv.setTextColor(ContextCompat.getColor(popup.context, R.color.theme_main))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                            containerView.addView(tv)

                            // Arrows go only between entries, so n entries get n-1 arrows.
                            if (index != popup.toAddresses.lastIndex) {
                                containerView.addView(AppCompatImageView(popup.context).apply {
                                    setImageResource(R.drawable.ic_arrow_right_black2)
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    setPadding(
                                        0, // left
                                        4.dpToPx(), // top
                                        5.dpToPx(), // right
                                        4.dpToPx() // bottom
                                    )
                                })
                            }
                        }

                        // With several addresses, tapping the chain opens the holder's popup.
                        detailsView.setOnClickListener { popup.showPopupDialog() }

                        // Adding a stop stays enabled below 5: a length of 4 keeps the button
                        // enabled with a gray tint, and 5 disables it with black2.
                        val isActive = popup.length < 5
                        popup.binding.titleView.isEnabled = isActive
                        popup.binding.titleView.setColorFilter(
                            if (isActive) ContextCompat.getColor(popup.context, R.color.gray)
                            else ContextCompat.getColor(popup.context, R.color.black2)
                        )

                    } else {
                        // INVISIBLE keeps the chain's space in the layout, unlike GONE on the
                        // origin view in the other branch.
                        containerView.removeAllViews()
                        detailsView.visibility = View.INVISIBLE
                        originView.visibility = View.VISIBLE
                    }
                }

                if (binding != null) {

                    // taxi2 shows while loading and replaces an image that fails to load;
                    // with(binding.root) ties the request to the view's lifecycle.
                    Glide.with(binding!!.root)
                        .load(order.imageUrlMiddle)
                        .placeholder(R.drawable.taxi2)
                        .error(R.drawable.taxi2)
                        .into(binding!!.priceLabel)
                               }
            }
        return binding?.root
    }

    /**
     * Clearing the binding makes later count updates from the subscription fall through the safe
     * calls instead of touching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * isVisible hides with GONE; 0 orders hides the area, and any positive count shows it with the
     * number.
     */
    fun updateOrdersCount(size: Int) {
        binding?.detailsLayout?.isVisible = size > 0
        binding?.counterLabel?.text = size.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first and third components, the method and the order, are used. Progress is
        // shown before the coroutine starts, and the fragment's lifecycleScope cancels the
        // submission if the fragment is destroyed.
        setPaymentMethodListener { (method, _, order) ->
            requireMainActivity.showProgress()
            lifecycleScope.launch {
                SubmitReviewAction(this@SimplePanelReviewFragment, order, method).invoke()
            }
        }
    }
}
