/*
 * Bottom sheet, built on SoftInputBottomSheet, where the user types a promo code and submits it
 * through BonusesViewModel. onCreateView checks six required views and keeps the apply button,
 * close image and input field. A text watcher enables the apply button only while the input holds
 * non-blank text. Pressing it sends the trimmed code to the repository, routes the outcome to two
 * view-model callbacks and stores the subscription in the view model's disposables; dismissing
 * clears the input so the same instance reopens empty.
 */
package app.sheet

import sinks.EvaluateSink
import app.corp.dialog.SoftInputBottomSheet
import app.callbacks.LambdaConsumer as FunctionWrapper
import app.callbacks.LambdaConsumer
import app.chooseaddress.binding.HistoryItemBinder
import app.ui.AppUtils
import app.ui.binding2.PromoDialogBinding
import clicks.ClickListenerWrapper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import bonuses.BonusesViewModel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PromoCodeSheet(val viewModel: BonusesViewModel) : SoftInputBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView; dismiss and the click handlers reach the
     * views through it.
     */
    var binding: PromoDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558545, container, false)
        // Each required view is looked up in turn; the first missing id is reported.
        var missingId = 2131362014
        if ((AppUtils.findChildViewById(2131362014, view) as TextView?) != null) {
            missingId = 2131362116
            // Of the six views, only positive, negative and promoCode are stored; the two text
            // views and the TextInputLayout are checked for presence only.
            val positive = AppUtils.findChildViewById(2131362116, view) as Button?
            if (positive != null) {
                missingId = 2131362447
                val negative = AppUtils.findChildViewById(2131362447, view) as ImageView?
                if (negative != null) {
                    missingId = 2131362804
                    val promoCode = AppUtils.findChildViewById(2131362804, view) as TextInputEditText?
                    if (promoCode != null) {
                        missingId = 2131362805
                        if ((AppUtils.findChildViewById(2131362805, view) as TextInputLayout?) != null) {
                            missingId = 2131363029
                            if ((AppUtils.findChildViewById(2131363029, view) as TextView?) != null) {
                                val root = view as ConstraintLayout
                                binding = PromoDialogBinding(root, positive, negative, promoCode)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun dismiss() {
        // Clears the field before closing; after onDestroyView the safe calls skip the clearing
        // instead of failing.
        binding?.promoCode?.text?.clear()
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            negative.setOnClickListener(ClickListenerWrapper { dismiss() })
            // The watcher holds this binding, so it acts on the views of this view instance only.
            promoCode.addTextChangedListener(PromoTextWatcher(this))

            positive.setOnClickListener(ClickListenerWrapper {
                // Surrounding whitespace is removed, e.g. "  ABC10 " becomes "ABC10"; inner spaces
                // stay.
                val code = promoCode.text?.trim().toString()
                // Send the code through the view model's repository and keep the subscription.
                val repository = viewModel.repository
                val request = repository.applyPromoCode(code).compose(repository.applySchedulers())
                // ConsumerSingleObserver calls its first consumer on success and its second on
                // error, at most one of them once.
                val observer = ConsumerObserver(
                    FunctionWrapper(HistoryItemBinder(6, viewModel), 5),
                    LambdaConsumer(EvaluateSink(10, viewModel), 6)
                )
                request.subscribe(observer)
                // The observer is also a Disposable, so keeping it in viewModel.disposables lets
                // the request be disposed from there; each tap adds one more entry.
                viewModel.disposables.add(observer)
            })
        }
    }

    /**
     * Enables the apply button only while the text is non-blank: "" or "  " disable it, " a"
     * enables it. Before the first edit, the button's state comes from the layout.
     */
    class PromoTextWatcher(val binding: PromoDialogBinding) : TextWatcher {
        /**
         * Only the final text matters, so the before and during callbacks do nothing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.positive.isEnabled = !s.isNullOrBlank()
        }
    }
}
