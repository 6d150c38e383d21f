/*
 * Confirms a phone number with a five-character code and signs the rider in. onCreateView binds
 * the layout to the injected AuthFormState, picks device-specific texts, feeds codes from
 * sessionInteractor into the form and starts a 60-second resend countdown. The hint view resends
 * and restarts the countdown, and the save button calls submitCode. submitCode runs an RxJava
 * chain of authentication, account saving, settings and corporate lookup, stores phone and code
 * after success, and hands the result to ResultRouter. Callbacks added to the form's observable
 * fields in onCreateView are removed in onDestroyView, together with the timer.
 */
package com.privatix.taxiritm.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import ui.base.BaseActivity
import ui.base.SafeClickListener
import com.privatix.taxiritm.R
import app.auth.ConfirmCodeEditorListener
import app.auth.AuthFormState
import app.auth.HiltConfirmCodeFragment
import app.auth.SaveAccountFunction
import com.privatix.taxiritm.data.domain.models.Account
import io.reactivex.rxjava3.core.Single
import app.corporate.CorporateConnectDialog
import databinding.FragmentConfirmCodeBinding
import core.CommonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.order2.ProfileRepository
import app.profile.ResultRouter
import app.data.location.UserRepository
import app.order2.ServerResponseMapper
import session.SessionInteractor
import storage.Storage
import app.util.StringCleaner

open class ConfirmCodeFragment : HiltConfirmCodeFragment() {
    @Inject
    lateinit var viewModel: AuthFormState

    @Inject
    lateinit var repository: ProfileRepository

    @Inject
    lateinit var sessionInteractor: SessionInteractor

    @Inject
    lateinit var settings: UserRepository

    @Inject
    lateinit var storage: Storage

    var resendTimer: CountDownTimer? = null

    private var codeListener: Observable.OnPropertyChangedCallback? = null

    lateinit var binding: FragmentConfirmCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentConfirmCodeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // The save button and the keyboard action both lead toward submitting; SafeClickListener
        // wraps each click through onSafeClick.
        binding.inputField.setOnEditorActionListener(ConfirmCodeEditorListener(this@ConfirmCodeFragment))
        binding.saveButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                submitCode()
            }
        })

        binding.hintView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // Clearing the field first makes the code listener mark the form as not accepted
                // before a new code is requested.
                binding.inputField.text = null
                if (viewModel.phonePrefix.get() != null) {
                    (activity as BaseActivity).showProgress()
                    // The resend needs a phone prefix; on success the countdown starts again, and
                    // progress is dismissed on both the success and error paths.
                    val disposable = repository.sendAttractedBy(viewModel.phonePrefix.get()!!, viewModel.inviteBy.get()!!)
                        .subscribe({
                            (activity as BaseActivity).dismissProgress()
                            startCountdown()
                        }, {
                            (activity as BaseActivity).dismissProgress()
                            (activity as BaseActivity).showError(it)
                        })
                    (activity as BaseActivity).addDisposable(disposable)
                }
            }
        })

        binding.cancelButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // Turning loading off also resets the input colour through textColorListener.
                viewModel.loading.set(false)
            }
        })

        // Both values use the same density, which cancels out, so the spacing is always 35/34,
        // about 1.03 ems, on every screen.
        binding.inputField.letterSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics) / TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics
            )

        // Devices whose brand contains "google" get their own title, subtitle and hint, and only
        // the other subtitle is formatted with the phone prefix.
        if (Build.BRAND.lowercase(Locale.ROOT).contains("google")) {
            binding.titleView.text = getString(R.string.confirm_code_title_google)
            binding.counterView.text = getString(R.string.confirm_code_subtitle_google)
            binding.hintView.text = getString(R.string.confirm_code_hint_google)
        } else {
            binding.titleView.text = getString(R.string.confirm_code_title)
            binding.counterView.text = getString(R.string.confirm_code_subtitle, viewModel.phonePrefix.get())
            binding.hintView.text = getString(R.string.confirm_code_hint)
        }

        viewModel.code.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Acceptance follows the length exactly, so 4 or 6 characters give false and only
                // 5 gives true.
                viewModel.accepted.set(viewModel.code.get()!!.length == 5)
            }
        }.also { codeListener = it })

        viewModel.loading.addOnPropertyChangedCallback(textColorListener)

        // Each code emitted by the session is written into the form on the main thread, which in
        // turn fires the length check above.
        val sessionDisposable = sessionInteractor.session
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.code.set(it) }, { it.printStackTrace() })
        addDisposable(sessionDisposable)

        startCountdown()
        return binding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled and both callbacks are detached, because the injected form state
        // can outlive this view and the callbacks touch binding and the fragment's context.
        resendTimer?.cancel()
        viewModel.loading.removeOnPropertyChangedCallback(textColorListener)
        codeListener?.let { viewModel.code.removeOnPropertyChangedCallback(it) }
        codeListener = null
        super.onDestroyView()
    }

    fun startCountdown() {
        // timerRunning stays false while counting and becomes true only in onFinish, and the timer
        // counts 60 seconds in 1-second ticks.
        viewModel.timerRunning.set(false)
        val message = if (Build.BRAND.lowercase(Locale.ROOT).contains("google")) {
                R.string.confirm_timer_google_title
            } else {
                R.string.confirm_timer_title
            }
        resendTimer = object : CountDownTimer(60 * 1000, 1 * 1000) {
            override fun onTick(millis: Long) {
                // Under one second the text is forced to "00"; otherwise the seconds field of the
                // remaining milliseconds is formatted, so 45300 ms shows "45".
                if (millis < 1000) viewModel.timerText.set(getString(message, "00"))
                else {
                    val time = if (millis == 0L) {
                        ""
                    } else {
                        DateTimeFormatter.ofPattern("ss").format(
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                        )
                    }
                    viewModel.timerText.set(getString(message, time))
                }
            }

            override fun onFinish() {
                viewModel.timerText.set(getString(R.string.confirm_code_timer_complete))
                viewModel.timerRunning.set(true)
            }
        }.start()
    }

    fun submitCode() {
        val phone = viewModel.phonePrefix.get()
        // Without a code nothing is sent; the phone may still be null and is passed to
        // StringCleaner as it is.
        val code = viewModel.code.get() ?: return

        (activity as BaseActivity).showProgress()
        // The code is sent hashed with CommonUtils.hash, and the server reply is mapped to a
        // Boolean that SaveAccountFunction turns into the Account, followed by a settings fetch.
        // subscribeOn(io) governs the upstream subscription wherever it stands, and the first
        // observeOn moves the account-saving step onto the main thread.
        val disposable = repository.apiService.authenticate(
                StringCleaner.removeXMLSpecialSymbols(phone), "1", CommonUtils.hash(code)
            ).map { ServerResponseMapper.isSuccessMapper(it) as Boolean }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { SaveAccountFunction(this, phone, code).apply(it) as Single<Account> }
            .flatMap { settings.getSettings() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess {
                // Phone and code are stored only after the settings step succeeds.
                storage.authPhone.saveValue(phone)
                storage.accessCode.saveValue(code)
            }
            .doOnError { binding.inputField.text = null }
            .compose(settings.singleTransformer())
            // The signed-in rider is asked whether a company lists the number (RxJava never passes
            // null on); ResultRouter offers the corporate connect dialog, or finishes sign-in.
            .flatMap { repository.fetchCorporateObservable(it.phone, it.hash).map { hasCorp -> hasCorp!! } }
            .doFinally { (activity as BaseActivity).dismissProgress() }
            .subscribe({
                ResultRouter(4, this).accept(it)
            }, {
                (activity as BaseActivity).showError(it)
            })
        (activity as BaseActivity).addDisposable(disposable)
    }

    /**
     * The input turns yellow while loading and goes back to the subtitle colour otherwise; binding
     * is only read when the callback fires, after onCreateView has set it.
     */
    val textColorListener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get()) {
                    binding.inputField.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
                } else {
                    binding.inputField.setTextColor(ContextCompat.getColor(requireContext(), R.color.splash_subtitle))
                }
            }
        }

    class ResultListener(private val fragment: ConfirmCodeFragment) :
            CorporateConnectDialog.ResultListener {
        /**
         * Whatever result the corporate dialog reports, the activity ends with RESULT_OK and an
         * empty Intent.
         */
        override fun onResult(result: Boolean) {
            (fragment.activity as BaseActivity).setResult(Activity.RESULT_OK, Intent())
            (fragment.activity as BaseActivity).finish()
        }
    }
}
