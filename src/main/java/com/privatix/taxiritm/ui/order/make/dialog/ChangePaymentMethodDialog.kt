/*
 * Lists the user's payment methods, lets one be chosen and reports the choice through a fragment
 * result. The order comes from the arguments that newInstance builds, and the adapter starts with
 * the order's current method. The repository's LiveData fills the list while fetchPaymentMethods
 * runs in the view's coroutine scope. Submitting sends a PaymentMethodResult only when the method,
 * card or bonus flag differs from the order, then always dismisses.
 */
package com.privatix.taxiritm.ui.order.make.dialog

import io.reactivex.rxjava3.disposables.Disposable

import app.account.AccountProvider
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.domain.models.order.Order
import app.ui.binding2.ProfileScreenBinding as DialogSelectPaymentMethodBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import clicks.ClickListenerWrapper as OnClickWrapper
import timber.log.Timber as Logger
import app.common.callbacks.CardActionListener
import app.common.callbacks.ChangePaymentMethodDialogBase
import app.common.callbacks.PaymentMethodAdapter
import app.common.callbacks.PaymentMethodListener
import app.common.callbacks.PaymentMethodResult
import app.ui.payment.PaymentMethodWrapper
import data.LocationProvider
import app.data.location.UserRepository
import results.FragmentResultSender
import app.util2.PaymentUtils

class ChangePaymentMethodDialog : ChangePaymentMethodDialogBase(), PaymentMethodListener {

    /**
     * Bound to the view returned by onCreateView, so it is usable only between onViewCreated and
     * onDestroyView.
     */
    private val binding: DialogSelectPaymentMethodBinding by viewBinding(DialogSelectPaymentMethodBinding::bind)

    /**
     * Throws if ARG_ORDER is missing; the lazy uses no locking, so it relies on main-thread
     * access.
     */
    private val order: Order by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<Order>(ARG_ORDER)!!
    }

    /**
     * Created on first use with the order's current method, card id and card number as its
     * starting entry.
     */
    private val paymentMethodsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val method = PaymentMethodWrapper(order.paymentMethod, order.cardId, order.cardNumber, true)
        PaymentMethodAdapter(this, method)
    }

    @Inject lateinit var profileRepository: UserRepository

    @Inject
    lateinit var preferencesManager: LocationProvider

    @Inject
    lateinit var accountState: AccountProvider

    var disposable: Disposable? = null

    override fun onSelect(method: PaymentMethodWrapper) {
        binding.footerLayout.isVisible = method.method != PaymentMethod.GOOGLE_PAY
    }

    /**
     * Asks for confirmation; the positive button hands this dialog, the method and 0 to
     * CardActionListener, and the negative one only closes.
     */
    override fun onDelete(method: PaymentMethodWrapper) {
        AlertDialog.Builder(binding.root.context).apply {
            setTitle(2132017435)
            setMessage(String.format(resources.getString(R.string.delete_card_message),
                method.creditCardNumber))
            setCancelable(true)
            setPositiveButton(2132017979, CardActionListener(this@ChangePaymentMethodDialog, method, 0))
            setNegativeButton(2132017343, null)
        }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_select_payment_method, container, false)
    }

    override fun onDestroyView() {
        // A null disposable yields null here, which is not false, so dispose runs only for an
        // existing, still active one.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The switch is disabled, so it only mirrors the order's bonus flag.
        binding.toggleSwitch.isEnabled = false
        binding.toggleSwitch.isChecked = order.isUseBonuses
        binding.submitButton.setOnClickListener(OnClickWrapper {
            val init = PaymentMethodWrapper(order.paymentMethod, order.cardId, order.cardNumber, true)
            // Throws if the adapter has no selection yet.
            val st = paymentMethodsAdapter.selected!!
            // A difference in method, card id or bonus flag counts as a change; otherwise the
            // dialog just closes.
            if (order.paymentMethod != st.method || order.cardId != st.creditCardId || order.isUseBonuses != binding.toggleSwitch.isChecked) { //changed
                // A non-Google Pay choice copies the switch into isUseBonuses; moving from another
                // method to Google Pay forces it to false; staying on Google Pay leaves it
                // untouched.
                if (paymentMethodsAdapter.selected!!.method != PaymentMethod.GOOGLE_PAY) {
                    order.isUseBonuses = binding.toggleSwitch.isChecked
                } else {
                    if (order.paymentMethod != PaymentMethod.GOOGLE_PAY) {
                        order.isUseBonuses = false
                    } else {
                        //do nothing paymentMethod == order.paymentMethod
                    }
                }
                // Sent under key "PaymentMethodResult" with bundle key "ARG", carrying the order
                // instance modified above.
                FragmentResultSender.send(
                    bundleOf("ARG" to PaymentMethodResult(paymentMethodsAdapter.selected!!, order.useBonuses(), order)),
                    "PaymentMethodResult",
                    this@ChangePaymentMethodDialog,
                )
            }
            dismiss()
        })

        binding.headerLayout.setOnClickListener(OnClickWrapper {
            PaymentUtils.attachCard(requireActivity(), preferencesManager.accountNumber)
        })
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = paymentMethodsAdapter
        preferencesManager.savePaymentMethod(PaymentMethodWrapper(order.paymentMethod, order.cardId, order.cardNumber, true))
        // Observed with the view's lifecycle, so updates stop after onDestroyView; a null list
        // shows as empty, and the footer stays visible unless a selected entry is Google Pay.
        profileRepository.observeLoadState().observe(viewLifecycleOwner) { addresses ->
            val methods = addresses ?: emptyList()
            paymentMethodsAdapter.setItems(methods)
            // The footer is hidden while Google Pay is the selected method
            val selected = methods.firstOrNull { it.isSelected && it.method == PaymentMethod.GOOGLE_PAY }
            binding.footerLayout.isVisible = selected == null
        }
        // The fetch is cancelled with the view; any failure is only logged, leaving the list at
        // whatever the LiveData last held.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                profileRepository.fetchPaymentMethods()
            } catch (e: Throwable) {
                Logger.d(e, "ACHTUNG")
            }
        }
        // Null when no account is available.
        binding.statusText.text = accountState.getAccount()?.bonuses
    }

    companion object {

        private const val ARG_ORDER = "ARG_ORDER"

        /**
         * Returns only the argument Bundle; the caller must set it as the dialog's arguments
         * before order is read.
         */
        fun newInstance(order: Order): Bundle {
            return bundleOf(
                ARG_ORDER to order
            )
        }
    }

}
