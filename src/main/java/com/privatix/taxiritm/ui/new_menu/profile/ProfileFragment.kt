/*
 * Backs a profile screen. onCreateView inflates the layout and builds a DrawerSettingsBinding,
 * failing fast if any required child view is absent. onViewCreated then wires the click and switch
 * listeners, starts the profile load and listens for results under the "avatar_request" key.
 * loadProfile fetches the account from the view model's repository, posts it to
 * viewModel.accountState, maps it and delivers the result to handlers on the main thread.
 * Subscriptions go into one CompositeDisposable that onDestroyView clears, and onDestroyView also
 * dismisses the bottom sheet, so pending loads stop delivering once the view is gone.
 */
package com.privatix.taxiritm.ui.new_menu.profile

import app.callbacks.ActionHandler
import app.callbacks.EditActionHandler
import app.callbacks.FunctionHandler
import clicks.ClickListenerWrapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.extensions.plusAssign
import results.FragmentResultSender
import app.listeners.ResultListener
import app.profile.AccountOwner
import app.profile.AccountToProfileMapper
import app.profile.DialogLambda
import app.callbacks.LambdaConsumer as ErrorConsumer
import app.profile.ErrorLambda
import app.profile.NoCallCheckListener
import app.profile.ProfileViewModel
import app.callbacks.LambdaConsumer as SubscribeConsumer
import app.profile.TaggedResultFunction as SubscribeLambda
import app.callbacks.LambdaConsumer as SuccessConsumer
import app.profile.WrappedCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as Schedulers
import app.setup.FragmentSetup
import app.ui.AppUtils
import app.ui.binding2.DrawerSettingsBinding
import app.ui.binding2.ProgressBarBinding as LottieHolderBinding
import app.util2.PaymentCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView

class ProfileFragment : AccountOwner(), PaymentCallback {

    /**
     * Assigned only in onCreateView, once every required child is found. Reading it earlier throws
     * UninitializedPropertyAccessException, and after onDestroyView it still refers to the old
     * views.
     */
    lateinit var binding: DrawerSettingsBinding
    /**
     * Dismissed and set back to null in onDestroyView, so a dialog does not stay referenced after
     * the fragment's view is destroyed.
     */
    var bottomSheet: BottomSheetDialog? = null

    val viewModel: ProfileViewModel by viewModels()
    /**
     * Holds the profile subscription. It is cleared, not disposed, in onDestroyView, so a later
     * view can still add new subscriptions to the same container.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigns the text first, then hides the view only when the text is empty. It never sets
     * VISIBLE, so a view hidden by an earlier empty text stays hidden after a non-empty one.
     */
    fun setTextOrHide(view: TextView, text: String) {
        view.text = text
        if (text.isEmpty()) view.visibility = View.GONE
    }

    fun loadProfile() {
        // Each call adds one subscription to disposables, so clearing them drops the result if the
        // view is destroyed first. Because observeOn comes before subscribe, both the success and
        // error handlers run on the main thread, while doOnSuccess posts the raw account before it
        // is mapped.
        disposables += viewModel.profileRepository
            .getProfile()
            // The name, no-call switch and logout read the loaded account from here.
            .doOnSuccess(viewModel.accountState::postValue)
            .map(AccountToProfileMapper)
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe(SubscribeConsumer(SubscribeLambda(1, this), 0))
            .subscribe(
                SuccessConsumer(FunctionHandler(1, this), 0),
                ErrorConsumer(ErrorLambda(0, this), 0),
            )
    }

    // Показывает индикатор загрузки
    override fun onSuccess() {
        binding.loadingBinding.contentView.visibility = View.VISIBLE
    }

    // Скрывает индикатор загрузки
    override fun onError() {
        binding.loadingBinding.contentView.visibility = View.GONE
    }

    /**
     * Returns the root only when all fourteen looked-up children exist. The ImageView and the
     * LinearLayout are checked for presence but are not kept in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Привязка разметки: если обязательного view нет, бросается исключение с его id
        val view = inflater.inflate(2131558586, container, false)
        // Updated just before each lookup, so when a lookup fails it still holds that view's id.
        // For example, if the avatar and name are found but the photo container is not, the
        // exception reports the photo container's id.
        var missingId = 2131362052
        val avatarImage = AppUtils.findChildViewById(2131362052, view) as ShapeableImageView?
        if (avatarImage != null) {
            missingId = 2131362096
            val nameText = AppUtils.findChildViewById(2131362096, view) as TextView?
            if (nameText != null) {
                missingId = 2131362379
                val photoContainer = AppUtils.findChildViewById(2131362379, view) as FrameLayout?
                if (photoContainer != null) {
                    missingId = 2131362485
                    if ((AppUtils.findChildViewById(2131362485, view) as ImageView?) != null) {
                        missingId = 2131362513
                        if ((AppUtils.findChildViewById(2131362513, view) as LinearLayout?) != null) {
                            missingId = 2131362519
                            val phoneText = AppUtils.findChildViewById(2131362519, view) as TextView?
                            if (phoneText != null) {
                                missingId = 2131362798
                                val progressView = AppUtils.findChildViewById(2131362798, view) as View?
                                if (progressView != null) {
                                    val progressBar = LottieHolderBinding.bind(progressView)
                                    missingId = 2131362969
                                    val notificationSwitch =
                                        AppUtils.findChildViewById(2131362969, view) as SwitchCompat?
                                    if (notificationSwitch != null) {
                                        missingId = 2131363035
                                        val toolbar = AppUtils.findChildViewById(2131363035, view) as Toolbar?
                                        if (toolbar != null) {
                                            missingId = 2131363057
                                            val firstInfoText =
                                                AppUtils.findChildViewById(2131363057, view) as TextView?
                                            if (firstInfoText != null) {
                                                missingId = 2131363058
                                                val secondInfoText =
                                                    AppUtils.findChildViewById(2131363058, view) as TextView?
                                                if (secondInfoText != null) {
                                                    missingId = 2131363060
                                                    val thirdInfoText =
                                                        AppUtils.findChildViewById(2131363060, view) as TextView?
                                                    if (thirdInfoText != null) {
                                                        missingId = 2131363061
                                                        val fourthInfoText =
                                                            AppUtils.findChildViewById(2131363061, view) as TextView?
                                                        if (fourthInfoText != null) {
                                                            missingId = 2131363062
                                                            val fifthInfoText =
                                                                AppUtils.findChildViewById(2131363062, view) as TextView?
                                                            if (fifthInfoText != null) {
                                                                binding = DrawerSettingsBinding(
                                                                    view as FrameLayout, avatarImage, nameText,
                                                                    photoContainer, phoneText, progressBar,
                                                                    notificationSwitch, toolbar, firstInfoText,
                                                                    secondInfoText, thirdInfoText, fourthInfoText,
                                                                    fifthInfoText,
                                                                )
                                                                return binding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the failing id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes any pending profile load, so its handlers cannot run against views
        // that no longer exist.
        disposables.clear()
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentSetup.setUp(this)

        binding.toolbar.setOnMenuItemClickListener(WrappedCallback(this))
        binding.photoContainer.setOnClickListener(ClickListenerWrapper(ActionHandler(1, this)))
        binding.nameText.setOnClickListener(ClickListenerWrapper(EditActionHandler(1, this)))
        binding.notificationSwitch.setOnCheckedChangeListener(NoCallCheckListener(this))

        binding.phoneText.setOnClickListener(ClickListenerWrapper(DialogLambda(0, this)))

        // Every call to onViewCreated starts a fresh load, so a recreated view fetches the profile
        // again rather than reusing an earlier result.
        loadProfile()

        // Registers for results sent under the "avatar_request" key; ResultListener handles them
        // with this fragment as its target.
        FragmentResultSender.listen(this, "avatar_request", ResultListener(2, this))
    }
}
