/*
 * Drives the phone-number step of sign-in. Field input writes into the AuthFormState, isFormValid
 * reads it back, and submitInvite sends both normalized numbers once it passes. onCreateView
 * inflates the view. onViewCreated attaches the phone mask, offers a device number through the
 * credential hint picker when the field starts empty, and adds two keyboard layout listeners.
 * onDestroyView must remove those listeners before it releases the binding.
 */
package com.privatix.taxiritm.ui.auth

import app.auth.AuthFormState
import app.auth.CheckedChangeHandler
import app.auth.HiltNumberFragment
import app.auth.KeyboardLayoutListener
import app.auth.KeyboardVisibilityListener
import app.auth.NumberEditorActionListener
import ui.base.BaseActivity
import app.ui.binding2.CheckboxFormBinding
import app.browser.BrowserLauncher
import clicks.ClickListenerWrapper
import app.order2.ProfileRepository
import dispatch.IndexedAction
import app.profile.ResultRouter
import mask.MaskedTextListener
import app.data.location.LocationRepository as AuthRepository
import app.util2.PhoneNumbers
import android.app.PendingIntent
import android.content.IntentSender
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import javax.inject.Inject

class NumberFragment : HiltNumberFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: CheckboxFormBinding? = null
    val binding: CheckboxFormBinding
        get() = _binding!!
    /**
     * Must be assigned before onCreateView runs, because it is handed straight to the layout's
     * data binding.
     */
    lateinit var viewModel: AuthFormState

    /**
     * Both are kept as fields so onDestroyView can remove the exact instances that onViewCreated
     * added.
     */
    private var globalLayoutListener: KeyboardVisibilityListener? = null
    private var layoutChangeListener: KeyboardLayoutListener? = null

    @Inject
    lateinit var authRepository: AuthRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = CheckboxFormBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.inputLayout.editText?.setOnEditorActionListener(NumberEditorActionListener(this))
        binding.inputLayout.setEndIconOnClickListener {
            binding.inputLayout.editText?.text = null
        }
        binding.secondLabel.setOnClickListener(ClickListenerWrapper {
            BrowserLauncher.openUrl(context, "https://agreement.example/polzovatelskoe-soglashenie/")
        })
        binding.thirdLabel.setOnClickListener(ClickListenerWrapper {
            BrowserLauncher.openUrl(context, "https://www.company.example/privacy.txt")
        })
        binding.submitButton.setOnClickListener(ClickListenerWrapper {
            submitInvite()
        })
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeHandler(0, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val listener = globalLayoutListener
        activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        // This runs before _binding is nulled because binding.container would throw afterwards.
        binding.container.removeOnLayoutChangeListener(layoutChangeListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputLayout.editText?.let {
            val listener = object : MaskedTextListener.ValueListener {
                override fun onValueChanged(extractedValue: String, formattedValue: String, completed: Boolean) {
                    // showPhone is set first because isFormValid, read on the next line, depends
                    // on it. Swapping the two lines would compute codeSent from the previous
                    // keystroke's state.
                    viewModel.showPhone.set(completed)
                    viewModel.codeSent.set(isFormValid)
                }
            }
            // The mask fixes the +7 prefix and takes ten digits grouped 3-3-2-2. completed becomes
            // true only when every slot is filled.
            val mask = MaskedTextListener("{+7} ([000]) [000]-[00]-[00]", it, listener)
            it.addTextChangedListener(mask)
            it.onFocusChangeListener = mask
            // The picker is offered only when the field is empty, so a number already present is
            // left alone.
            if (it.text.isNullOrEmpty()) {
                context?.let { context ->
                    // Offer the phone numbers known to the device through the credential hint picker
                    val hintRequest = HintRequest.Builder()
                        .setPhoneNumberIdentifierSupported(true)
                        .build()
                    val intent: PendingIntent = Credentials.getClient(context).getHintPickerIntent(hintRequest)
                    try {
                        val intentSender: IntentSender = intent.intentSender
                        registerForActivityResult(StartIntentSenderForResult(), ResultRouter(5, this) as ActivityResultCallback<ActivityResult>)
                            .launch(IntentSenderRequest.Builder(intentSender).build())
                    } catch (t: Throwable) {
                        // A failure to launch the picker is only logged; the number can still be
                        // typed by hand.
                        t.printStackTrace()
                    }
                }
            }
        }
        activity?.window?.decorView?.rootView?.let { rootView ->
            layoutChangeListener = KeyboardLayoutListener(this)
            globalLayoutListener = KeyboardVisibilityListener(rootView, this)
            binding.container.addOnLayoutChangeListener(layoutChangeListener)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * True only when all of these hold: error is set, the mask is complete (showPhone),
     * phonePrefix and inviteBy differ, and inviteBy is empty or exactly "+7". For example, an
     * inviteBy equal to phonePrefix fails even when the rest holds.
     */
    val isFormValid: Boolean
        get() = viewModel.error.get()
                && viewModel.showPhone.get()
                && !TextUtils.equals(viewModel.phonePrefix.get(), viewModel.inviteBy.get())
                && (TextUtils.isEmpty(viewModel.inviteBy.get()) || TextUtils.equals(
            viewModel.inviteBy.get(), "+7"))

    fun submitInvite() {
        if (!isFormValid) return
        (activity as BaseActivity?)!!.showProgress()
        // Both values pass through normalizeDigits before sending, including an empty inviteBy.
        val targetPhone: String = PhoneNumbers.normalizeDigits(viewModel.phonePrefix.get())
        val attractivePhone: String = PhoneNumbers.normalizeDigits(viewModel.inviteBy.get())

        // The error branch must dismiss the progress shown above, or it stays up. Success handling
        // lives in IndexedAction, and the subscription is handed to the activity.
        val disposable = (authRepository as ProfileRepository).sendAttractedBy(targetPhone, attractivePhone)
            .subscribe(IndexedAction(1, this)) { t: Throwable ->
                (activity as BaseActivity?)!!.dismissProgress()
                (activity as BaseActivity?)!!.showError(t)
            }
        (activity as BaseActivity?)!!.addDisposable(disposable)
    }
}
