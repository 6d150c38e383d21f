/*
 * Runs a bottom-sheet dialog where the user enters a corporate code, opens a corporate info page,
 * starts a corporate sign-up dialog, and sees the VIP names linked to their company. When the view
 * is created it requests corporate info; Submit requests a profile for the entered code, and the
 * advice view runs a has-corp check. Each request is an RxJava Single run on the io scheduler and
 * observed on the main thread, and its observer is stored on TariffViewModel so a repeat call
 * first disposes the earlier one. Results come back through the view model's LiveData (tariffs,
 * corporateInfo, loading), which close the dialog, fill the list or toggle buttons. accountState
 * must be assigned before the user types a code.
 */
package app.corporate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.callbacks.ConnectErrorHandler
import app.callbacks.ConnectSuccessHandler
import app.callbacks.CorporateCodeHandler
import app.callbacks.CorporateInfoErrorHandler
import app.callbacks.CorporateInfoHandler
import app.callbacks.TariffViewModel
import app.corp.dialog.BecomeCorpDialog
import app.order2.ProxyFunction as CorporateErrorHandler
import app.order2.HasCorpMapper
import app.order2.CorporateInfoMapper
import app.order2.CorporateResponseMapper
import app.order2.ProfileRepository
import clicks.ClickListenerWrapper as ViewClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import app.ui.binding2.ConnectDialogBinding
import app.browser.BrowserLauncher
import app.util.StringCleaner
import app.account.AccountProvider
import com.privatix.taxiritm.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.corporate.CorporateConnectDialogBase as ChooseAddressContent
import ui.base.ButtonActionBinder

/**
 * Closing always reports an outcome to resultListener, whether by dismiss or by cancel.
 */
class CorporateConnectDialog : ChooseAddressContent() {

    /**
     * Receives a single Boolean outcome; cancel passes false and dismiss passes the success check
     * computed in onDismiss.
     */
    interface ResultListener {

        fun onResult(result: Boolean)
    }

    /**
     * Scoped to this fragment, so its subscriptions and LiveData values outlive a view rebuild.
     */
    val viewModel by viewModels<TariffViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: app.ui.binding2.ConnectDialogBinding? = null
    @JvmField
    var resultListener: ResultListener? = null
    /**
     * Read by the pin-code text watcher; it is set from outside and is separate from
     * viewModel.accountState, and a read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountState: AccountProvider

    override fun onDismiss(dialog: DialogInterface) {
        binding?.pinCode?.setText(null)
        resultListener?.apply {

            val accountState = viewModel.tariffs.value

            // Reports true only if a tariffs value exists, it succeeded, and the view model's
            // account is authorised; for example, a null value or an unauthorised account gives
            // false.
            onResult(accountState != null && accountState.success && viewModel.accountState.account.isAuth)
        }
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            Timber.d("%d", attributes.softInputMode)
            // ADJUST_RESIZE shrinks the window so the code field stays above the keyboard, and
            // ALWAYS_VISIBLE opens the keyboard when the dialog appears.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        dialog.setOnShowListener(DialogShowListener(dialog))
        return dialog
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            btnClose.setOnClickListener(ViewClickListener {
                dismiss()
            })
            pinCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Trimmed blank input such as "   " keeps Submit disabled, and so does an
                    // account that is not authorised.
                    btnSubmit.isEnabled = p0?.trim()?.isNotBlank() == true && accountState.account.isAuth
                }

            })
            btnSubmit.setOnClickListener(ViewClickListener {
                val text = pinCode.text?.trim()
                if (text != null) {
                    val model = viewModel
                    val code = text.toString()
                    val pending = model.tariffsSubscription
                    // Disposing any request still in flight keeps an older reply from setting
                    // tariffs after a newer code was sent.
                    if (pending != null && !pending.isDisposed) {
                        model.tariffsSubscription?.dispose()
                    }
                    val repository = model.rateRepository
                    // The reply is the client's corporate profile (a Response around a
                    // ServerResponse), which CorporateResponseMapper unwraps.
                    val request = repository.apiService.getClientProfile(StringCleaner.removeXMLSpecialSymbols(code))
                        .map { CorporateResponseMapper.corporateResponseMapper(it)!! }
                        .subscribeOn(Schedulers.io())
                    val observeOn = request.observeOn(AndroidSchedulers.mainThread())
                    // ConsumerSingleObserver is also a Disposable, which lets it be stored below
                    // and disposed on the next submit.
                    val observer = ConsumerSingleObserver(CorporateCodeHandler(model, code)) { CorporateErrorHandler(2, model)(it) }
                    observeOn.subscribe(observer)
                    model.tariffsSubscription = observer
                }
            })

            btnInfo.setOnClickListener(ViewClickListener {
                val baseUrl = "https://www.company.example"
                val query = "/uslugi/korporativnym-klientam"

                BrowserLauncher.openUrl(context, "$baseUrl$query")
            })

            // Shown on childFragmentManager, so the sign-up dialog is tied to this fragment's
            // lifecycle.
            ButtonActionBinder.bindToAction({
                BecomeCorpDialog().show(childFragmentManager, null)
            }, btnConnect)

            advice.setOnClickListener(ViewClickListener {
                val model = viewModel
                val pending = model.accountSubscription
                if (pending != null && !pending.isDisposed) {
                    model.accountSubscription?.dispose()
                }
                val account = model.accountState
                val phone: String = account.account.phone
                val hash: String = account.account.hash
                val repository = model.rateRepository
                val cleanPhone: String = StringCleaner.removeXMLSpecialSymbols(phone)
                // The phone is cleaned but the hash is sent as is; a null mapping result becomes
                // false.
                val request = repository.apiService.hasCorp(cleanPhone, hash)
                    .map { HasCorpMapper(it) ?: false }
                    .subscribeOn(Schedulers.io())
                val observeOn = request.observeOn(AndroidSchedulers.mainThread())
                val observer = ConsumerSingleObserver(ConnectSuccessHandler(0, model), ConnectErrorHandler)
                observeOn.subscribe(observer)
                model.accountSubscription = observer
                // The list is revealed right away, without waiting for the has-corp reply.
                advice.visibility = View.GONE
                vipList.visibility = View.VISIBLE
            })

        }

        // Any value other than a success, null included, opens CorporateFailureDialog. Because
        // LiveData replays its current value to a new observer, a value stored before a view
        // rebuild fires this again.
        viewModel.tariffs.observe(viewLifecycleOwner) {
            if (it != null && it.success) {
                dismiss()
            } else {
                CorporateFailureDialog().show(childFragmentManager, null)
            }
        }

        viewModel.corporateInfo.observe(viewLifecycleOwner) { info ->
            // Stretch the bottom sheet to full height before showing the list
            (dialog as BottomSheetDialog).run {
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.run {
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    // Requesting layout on the grandparent makes the sheet container remeasure
                    // with the new height.
                    parent.parent.requestLayout()
                }
            }
            binding?.scrollView?.visibility = View.VISIBLE
            // A null vipNames adds nothing. Rows are appended without clearing earlier ones; for
            // example, index 0, company "C" and name "A" give "1) C: A".
            info.vipNames?.forEachIndexed { index, name ->
                binding?.vipList?.apply {
                    addView(TextView(this@CorporateConnectDialog.context).apply {
                        text = "${index + 1}) ${info.company}: $name"
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context, R.color.text_gray))
                    })
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding?.run {
                // While loading, the advice view replaces the connect and info buttons.
                if (isLoading) {
                    btnConnect.visibility = View.GONE
                    btnInfo.visibility = View.GONE
                    advice.visibility = View.VISIBLE
                } else {
                    btnConnect.visibility = View.VISIBLE
                    btnInfo.visibility = View.VISIBLE
                    advice.visibility = View.GONE
                }
            }

        }

        val model = viewModel
        val pending = model.preferencesSubscription
        // Every view creation starts a fresh corporate-info request, disposing any earlier one
        // that is still running.
        if (pending != null && !pending.isDisposed) {
            model.preferencesSubscription?.dispose()
        }
        val account = model.accountState
        val phone = account.account.phone
        val hash = account.account.hash
        // Unlike the has-corp call, phone and hash are sent without cleaning.
        val request = model.rateRepository.apiService.getCorporateInfo(phone, hash)
            .map { CorporateInfoMapper(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(CorporateInfoHandler(0, model), CorporateInfoErrorHandler(0, model))
        request.subscribe(observer)
        model.preferencesSubscription = observer

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.connect_dialog, container, false)
        binding = app.ui.binding2.ConnectDialogBinding.bind(view)

        // binding was assigned on the line above, so the !! does not throw here.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed views; callbacks that arrive later see null
        // and skip their UI work.
        binding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        binding?.pinCode?.setText(null)
        // Cancel reports false regardless of any tariffs result.
        resultListener?.onResult(false)
        super.onCancel(dialog)
    }
}
