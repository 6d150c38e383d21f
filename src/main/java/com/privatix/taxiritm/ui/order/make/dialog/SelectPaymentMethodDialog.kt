/*
 * Shows a dialog where the user picks a payment method, toggles bonus use, attaches a card or
 * deletes one, then returns the choice as a fragment result. The starting method and bonus flag
 * come from the arguments in onCreate. The view then observes the repository's method list, feeds
 * it to the adapter and starts a background fetch. Taps reach onSelect and onDelete through the
 * adapter, which keeps selectedMethod current. The submit button sends that method with the bonus
 * flag and then dismisses the dialog.
 */
package com.privatix.taxiritm.ui.order.make.dialog

import app.account.AccountProvider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.util2.PaymentUtils
import clicks.ClickListenerWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatix.taxiritm.R
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as DisposableUtils
import results.FragmentResultSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import app.common.callbacks.BottomSheetExpandListener
import app.common.callbacks.DeleteCardClickListener
import app.common.callbacks.FunctionObserver
import app.common.callbacks.PaymentMethodAdapter
import app.common.callbacks.PaymentMethodFragmentResult
import app.common.callbacks.PaymentMethodListener
import app.common.callbacks.SelectPaymentMethodDialogBase
import app.ui.payment.PaymentMethodWrapper
import data.LocationProvider
import app.data.location.UserRepository
import app.ui.binding2.ProfileScreenBinding

class SelectPaymentMethodDialog : SelectPaymentMethodDialogBase(), PaymentMethodListener {

    companion object {
        private const val ARG_USE_BONUSES = "ARG_USE_BONUSES"
        private const val KEY_RESULT = "SelectPaymentMethodDialog_KEY_RESULT"
    }

    lateinit var binding: ProfileScreenBinding
    private var adapter: PaymentMethodAdapter? = null
    /**
     * Current choice. It starts as the "method" argument and is replaced by onSelect, and submit
     * sends nothing while it is null.
     */
    private var selectedMethod: PaymentMethodWrapper? = null
    /**
     * Bonus flag sent with the result; the footer click handler keeps it equal to the switch
     * state.
     */
    private var useBonuses: Boolean = false
    /**
     * These must be assigned before the view is created, because onViewCreated and the click
     * handlers read them without checks.
     */
    lateinit var accountState: AccountProvider
    lateinit var preferencesManager: LocationProvider
    lateinit var profileRepository: UserRepository
    /**
     * Disposed in onDestroyView if it is still active.
     */
    var disposable: ConsumerObserver<*>? = null

    override fun getTheme(): Int = 2132083032

    /**
     * Marks the tapped method as selected, then keeps it as the current choice and persists it.
     */
    override fun onSelect(method: PaymentMethodWrapper) {
        method.isSelected = true
        selectedMethod = method
        preferencesManager.savePaymentMethod(method)
    }

    /**
     * Asks for confirmation with the card number in the message. Only the positive button passes
     * the method to DeleteCardClickListener; cancelling or dismissing leaves it untouched. It
     * reads binding, so it must run after onCreateView.
     */
    override fun onDelete(method: PaymentMethodWrapper) {
        val dialog = AlertDialog.Builder(binding.root.context).apply {
            setTitle(R.string.delete_payment_method_title)
            setMessage(String.format(resources.getString(R.string.delete_card_message), method.creditCardNumber))
            setCancelable(true)
            setPositiveButton(R.string.delete_payment_method_ok, DeleteCardClickListener(this@SelectPaymentMethodDialog, method))
            setNegativeButton(R.string.dialogCancel, null)
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedMethod = arguments?.getParcelable<PaymentMethodWrapper>("method")
        // Without a "method" argument the adapter stays null, so the list shows nothing and the
        // observer's adapter calls are skipped.
        adapter = selectedMethod?.let { PaymentMethodAdapter(this, it) }
        // A missing bonus argument counts as false.
        useBonuses = arguments?.getBoolean(ARG_USE_BONUSES) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(BottomSheetExpandListener(dialog, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileScreenBinding.bind(inflater.inflate(R.layout.fragment_payment_method, container, false))
        binding.submitButton.setOnClickListener(ClickListenerWrapper { _: View ->
            selectedMethod?.let {
                // A result is sent only when a method is chosen, but the dialog closes either way.
                FragmentResultSender.send(bundleOf("ARG" to PaymentMethodFragmentResult(it, useBonuses)), KEY_RESULT, this)
            }
            dismiss()
        })
        binding.footerLayout.setOnClickListener(ClickListenerWrapper { _: View ->
            useBonuses = !binding.toggleSwitch.isChecked
            binding.toggleSwitch.isChecked = useBonuses
        })
        binding.headerLayout.setOnClickListener(ClickListenerWrapper { _: View ->
            val activity = requireActivity()
            // Starts card attachment from the hosting activity, using the stored account number.
            val accountNumber = preferencesManager.accountNumber
            PaymentUtils.attachCard(activity, accountNumber)
        })
        binding.itemsList.layoutManager = LinearLayoutManager((inflater.context))
        binding.itemsList.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        // Skips disposal when nothing was stored or it is already disposed, and runs before the
        // view is torn down.
        disposable?.takeIf { !it.isDisposed }?.let { DisposableUtils.dispose(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing through viewLifecycleOwner ties updates to this view, so they stop after
        // onDestroyView.
        profileRepository.observeLoadState().observe(
            viewLifecycleOwner, FunctionObserver { list: List<PaymentMethodWrapper> ->
                val item = list.firstOrNull { it.isSelected }
                // The adapter's selection changes only when some item is flagged as selected. For
                // example, a list with no flagged item keeps the previous selection, and then the
                // items are replaced.
                if (item != null) {
                    adapter?.selected = item
                }
                adapter?.setItems(list)
            }
        )
        binding.toggleSwitch.isChecked = useBonuses
        // The fetch runs off the main thread in the view's scope, so it is cancelled along with
        // the view; any failure is logged and not rethrown.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                profileRepository.fetchPaymentMethods()
            } catch (e: Throwable) {
                Logger2.error(e, "ACHTUNG")
            }
        }
        // The bonus count is read from the current account once, when the view is created.
        binding.statusText.text = getString(R.string.block_payment_status, accountState.account?.bonuses)
    }
}
