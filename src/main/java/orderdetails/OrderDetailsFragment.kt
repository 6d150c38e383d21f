/*
 * Shows one order in a fragment built from the address_item layout. inflateView reads the Order
 * from the "order" argument and fills the pickup, stops, bonuses, tariff, driver, payment and icon
 * views. The edit button opens ChangePaymentMethodDialog. The listener registered in onViewCreated
 * takes the chosen method, redraws the payment line at once and then sends the change to the
 * repository in a coroutine. showError reports failures through the hosting BaseActivity.
 */
package orderdetails

import io.reactivex.rxjava3.disposables.Disposable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.callbacks.PaymentMethodResult
import app.data.location.OrderRepository
import interactor.OrderStateInteractor
import logging.Logger2
import address2.AddressDescription
import app.ui.binding2.AddressItemBinding
import app.util2.MessageDialogs
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.dto.RetrofitException
import com.privatix.taxiritm.network.models.status.objects.Cost
import ui.base.BaseActivity
import ui.base.ButtonActionBinder
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog
import com.privatix.taxiritm.ui.order.make.dialog.setPaymentMethodListener
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import orderdetails.OrderDetailsFragmentBase as BaseFragment

class OrderDetailsFragment : BaseFragment() {
    /**
     * Set in inflateView and cleared in onDestroyView. The methods below dereference it with !!,
     * so calling them outside that window throws.
     */
    var binding: AddressItemBinding? = null
    /**
     * If set, it is disposed in onDestroyView.
     */
    var disposable: Disposable? = null

    /**
     * Must be assigned before a payment method is chosen, or the listener's coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: OrderRepository

    lateinit var navigator: OrderStateInteractor

    fun showOrder(order: Order) {
        var addressFrom: AddressDescription? = null
        val stops = ArrayList<AddressDescription>()
        if(order.addressFrom != null) {
            addressFrom = AddressDescription(order.addressFrom!!.city ?: "", order.addressFrom!!.description)
        }
        // Intermediate stops keep their order and the destination is appended last. For example,
        // two stops plus addressTo give a list of three, and a missing city becomes "".
        if(order.stops != null && !order.stops.isEmpty()) {
            for(stop in order.stops.orEmpty()) {
                stops.add(AddressDescription(stop.city ?: "", stop.description))
            }
        }
        if(order.addressTo != null) {
            stops.add(AddressDescription(order.addressTo!!.city ?: "", order.addressTo!!.description))

        }
        // The address view is filled only when there is both a pickup address and a porch.
        // Otherwise it keeps its previous content.
        if(addressFrom != null && order.addressFrom!!.porch != null) {
            binding!!.addressView.setAddresses(addressFrom, stops, order.addressFrom!!.porch!!)
        }

        binding!!.titleView.text = order.bonuses.toString()
        binding!!.bonusesLayout.visibility = if(order.bonuses == 0) View.GONE else View.VISIBLE
        binding!!.noteView.text = order.tariff.name
        if(order.driver != null) {
            binding!!.carNameTextView.text = order.driver!!.autoColor + " " + order.driver!!.autoTitle + " " + order.driver!!.autoLicensePlate
            binding!!.priceView.text = order.driver!!.name
        }
        binding!!.carNameTextView.visibility = if(order.driver == null) View.GONE else View.VISIBLE
        binding!!.driverLayout.visibility = if(order.driver == null) View.GONE else View.VISIBLE
        binding!!.rateLayout.visibility = View.GONE

        // An order with no payment method throws here.
        showPaymentMethod(order.cost, order.paymentMethod!!, order.isUseBonuses)


        binding!!.buttonEditPay.visibility = if(order.isCorporate) View.GONE else View.VISIBLE

        // The dialog gets the order through its arguments, and its choice comes back through the
        // listener set in onViewCreated.
        ButtonActionBinder.setClickAction({
            val dialog = ChangePaymentMethodDialog()
            val args = ChangePaymentMethodDialog.newInstance(order)
            dialog.arguments = args
            dialog.show(parentFragmentManager, null)
        }, binding!!.buttonEditPay)

        // Corporate orders hide the bonuses block whatever the bonus amount
        binding!!.bonusesLayout.visibility = if(order.isCorporate || order.bonuses == 0) View.GONE else View.VISIBLE

        // corpo_people is shown while the image loads and stays if loading fails.
        val glideRequest = Glide.with(binding!!.root).load(order.imageUrlSmall).error(R.drawable.corpo_people).placeholder(R.drawable.corpo_people)
        glideRequest.into(binding!!.iconView)
    }

    fun showPaymentMethod(priceString: String, paymentMethod: PaymentMethod, useBonuses: Boolean) {
        // For example, "350" paid in cash gives "350, " followed by the localised pay-with text. A
        // corporate payment, or a cost whose clear value is 0, gives only the localised text.
        var costString = if(paymentMethod != PaymentMethod.CORPORATE && Cost.getClearCost(priceString) != 0) "$priceString, " else ""
        costString = costString + paymentMethod.getLocalisedPayWithString(context, useBonuses)
        binding!!.distanceView.text = costString
    }

    /**
     * The binding is dropped before super, so no view is held after the view is destroyed.
     */
    override fun onDestroyView() {
        binding = null
        if(disposable != null)
            disposable!!.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment line is redrawn before the network call, so the screen shows the new method
        // even if that call later fails. The coroutine runs in lifecycleScope and is cancelled
        // when the fragment is destroyed.
        setPaymentMethodListener { result: PaymentMethodResult ->
            val order = result.order
            showPaymentMethod(order.cost, result.method.method, order.useBonuses())

            this.lifecycleScope.launch {
                viewModelFactory.callMethod(order.id, result.method, order.useBonuses())
            }
        }
    }

    /**
     * The binding must be assigned before showOrder, because showOrder writes straight into it.
     */
    override fun inflateView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.address_item, null, false)
        binding = AddressItemBinding.bind(view)

        // With no "order" argument the views keep their layout defaults, and only the close button
        // is wired.
        val order: Order? = arguments?.getParcelable("order")
        if (order != null)
            showOrder(order)

        ButtonActionBinder.setClickAction({
            dismissAllowingStateLoss()
        }, binding!!.closeButton)

        return binding!!.root
    }

    /**
     * The hosting activity must be a BaseActivity, or these casts throw.
     */
    fun showError(e: Throwable) {
        Logger2.logError(e)
        (activity as BaseActivity).dismissDialog()
        (activity as BaseActivity).dismissProgress()
        // A null or empty message falls back to the generic network error text.
        var text = e.localizedMessage
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.global_network_error)
        }
        // A RetrofitException with code 404 is only logged and closes the dialogs, and no message
        // is shown.
        if(!(e is RetrofitException && e.getCode() == 404))
            (activity as BaseActivity).showDialog(MessageDialogs.createMessageDialog(activity, text))
    }
}
