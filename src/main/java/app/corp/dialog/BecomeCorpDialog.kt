/*
 * Builds a dialog form for a company name, a tax ID and a masked phone number, sends the entered
 * values to BecomeCorpViewModel on submit, and reacts to the view model's success and error flows.
 * Three text watchers all feed updateSubmitButton, which combines the two plain fields' current
 * text with the hasFieldError flag kept by the phone watcher. The binding is created in
 * inflateView and cleared in onDestroyView, so listeners and collectors rely on it only while the
 * view exists.
 */
package app.corp.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import clicks.ClickListenerWrapper
import app.common.callbacks.BottomSheetExpandListener
import mask.MaskedTextListener as PhoneMaskWatcher
import app.corporate.MessageDialogFragment
import com.privatix.taxiritm.R
import app.ui.binding2.DialogBecomeCorpBinding
import app.util2.KeyboardUtil
import app.viewmodels.BecomeCorpViewModel
import app.ui.multipleorder.BaseDialogFragment
import kotlinx.coroutines.launch

class BecomeCorpDialog : BaseDialogFragment() {

    private val viewModel: BecomeCorpViewModel by viewModels()

    /**
     * Nullable so onDestroyView can drop view references; the !! reads elsewhere assume a live
     * view.
     */
    private var binding: DialogBecomeCorpBinding? = null

    // True while the phone number is blank or not fully entered
    private var hasFieldError: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetExpandListener(dialog, 1))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("InflateParams")
    override fun inflateView(): View {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_become_corp, null, false)
        val initialBinding = DialogBecomeCorpBinding.bind(root)
        binding = initialBinding

        // The phone watcher is the only place hasFieldError changes, and it reads the other two
        // fields itself because it only receives phone values; since the flag starts true, submit
        // stays disabled until the mask reports a complete, non-blank number.
        initialBinding.phone.editText?.let(
            { editText ->
                PhoneMaskWatcher("{+7} [000] [000] [00] [00]", editText) { unmasked, masked, complete ->
                    hasFieldError = unmasked.isBlank() || !complete
                    val newName = initialBinding.companyName.editText?.text?.toString()
                    val newTax = initialBinding.taxId.editText?.text?.toString()
                    updateSubmitButton(newName, newTax)
                }.also { watcher ->
                    editText.addTextChangedListener(watcher)
                    // The same watcher object also serves as the focus listener, so the mask logic
                    // sees focus changes as well as edits.
                    editText.onFocusChangeListener = watcher
                }
            }
        )

        // Each plain-field watcher passes its own new text and reads the other field, so
        // updateSubmitButton always gets both current values; typing a company name while the tax
        // ID has text and the phone is complete enables submit.
        initialBinding.companyName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton(s?.toString(), initialBinding.taxId.editText?.text?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        initialBinding.taxId.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton(initialBinding.companyName.editText?.text?.toString(), s?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        initialBinding.phone.setEndIconOnClickListener {
            initialBinding.phone.editText?.text?.clear()
        }

        initialBinding.companyName.setEndIconOnClickListener {
            initialBinding.companyName.editText?.text?.clear()
        }

        initialBinding.taxId.setEndIconOnClickListener {
            initialBinding.taxId.editText?.text?.clear()
        }

        initialBinding.closeButton.setOnClickListener(ClickListenerWrapper {
            KeyboardUtil.hideKeyboard(it)
            dismissAllowingStateLoss()
        })

        // Sends the phone field's displayed, masked text rather than the unmasked value given to
        // the watcher; missing text becomes an empty string through orEmpty.
        initialBinding.submitButton.setOnClickListener(ClickListenerWrapper {
            viewModel.submitForm(
                binding!!.companyName.editText?.text?.toString().orEmpty(),
                binding!!.taxId.editText?.text?.toString().orEmpty(),
                binding!!.phone.editText?.text?.toString().orEmpty()
            )
        })

        // Sets the initial button state; because hasFieldError starts true, the button starts
        // disabled even if the fields already hold text.
        val taxId = initialBinding.taxId.editText?.text?.toString()
        val companyName = initialBinding.companyName.editText?.text?.toString()
        updateSubmitButton(companyName, taxId)

        // repeatOnLifecycle cancels both collectors when the lifecycle drops below STARTED and
        // restarts them on return; each collect suspends for as long as it runs, so the two need
        // separate child launches to run side by side.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.success.collect {
                        val message = getString(R.string.send_corp_success)
                        val bundle = bundleOf("title" to message, "subtitle" to null, "isFailure" to false)
                        val messageDialog = MessageDialogFragment().apply { arguments = bundle }
                        // Hosted by the parent manager because this dialog dismisses itself right
                        // after, which would take a child-hosted dialog down with it.
                        messageDialog.show(parentFragmentManager, null)
                        dismissAllowingStateLoss()
                    }
                }

                launch {
                    viewModel.errors.collect {
                        val message = getString(R.string.send_corp_failure)
                        val bundle = bundleOf("title" to message, "subtitle" to null, "isFailure" to false)
                        val messageDialog = MessageDialogFragment().apply { arguments = bundle }
                        // Hosted by this dialog's own child manager, and the form is left open so
                        // the values can be submitted again.
                        messageDialog.show(childFragmentManager, null)
                    }
                }
            }
        }

        return binding!!.root
    }

    /**
     * Whitespace-only names or tax IDs count as empty through isBlank, so they keep the button
     * disabled.
     */
    private fun updateSubmitButton(name: String?, taxId: String?) {
        binding!!.submitButton.isEnabled =
            name != null && !name.isBlank() &&
            taxId != null && !taxId.isBlank() &&
            !hasFieldError
    }
}
