/*
 * A bottom-sheet dialog that gathers a star rating, at most one issue tag and a free-text comment
 * for an order, then sends them by one of two routes. inflateView builds the binding by hand from
 * the inflated layout, wires the issue rows, rating bar, close and ready buttons, fills the
 * address texts from the fragment arguments, and collects the view model's flows while the dialog
 * is at least started. On the ready button, hasActiveOrder decides the route: a direct RxJava
 * request carrying the device's last known location and the current order's time, or
 * FeedbackViewModel.submitFeedback with issue and comment joined into one string. isPositive,
 * hasActiveOrder and selectedIssue are read while the view is built, and location updates run only
 * between onStart and onStop.
 */
package app.corp.dialog

import aboutscreen.ViewClickListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import android.content.Context
import androidx.fragment.app.viewModels
import corp.CorpDialogInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import app.callbacks2.CallbackDispatcher
import G2.TaggedConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.favorites.support.ClickRouter
import app.location.LocationTracker
import app.network.ErrorToResultMapper
import app.order2.HttpClientFactory
import orders.OrdersState
import app.common.callbacks.BottomSheetExpandListener as BottomSheetShowListener
import app.profile.LocationUpdateHandler
import privatix.ridereason.ui.ReasonClickListener
import ui.base.ButtonActionBinder
import app.ui.binding2.ProfileEditBinding
import app.ui.click.DialogClickListener
import app.ui.click.NavigationClickListener
import listeners.ClickListener
import app.ui.AppUtils
import app.util.NumberUtils
import app.util.StringCleaner
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.viewmodels.FeedbackViewModel
import app.ui.multipleorder.BaseDialogFragment as BaseBottomSheetDialog
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.launch

/**
 * orderState and mLocationManager are lateinit and only filled in onAttach, so onStart and the
 * ready button rely on that injection having run first.
 */
class OrderFeedbackDialog : BaseBottomSheetDialog() {

    /**
     * _binding is non-null only from inflateView until onDestroyView; binding's !! throws outside
     * that window, so updateLayoutVisibility and setSelectedIssue may only run while the view
     * exists.
     */
    private var _binding: ProfileEditBinding? = null
    val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it outlives a recreated dialog view
     * but not the fragment itself.
     */
    val viewModel: FeedbackViewModel by viewModels()

    /**
     * Renaming the setter keeps the JVM signature of the property setter,
     * setSelectedIssue(FeedbackIssue), from clashing with the setSelectedIssue(FeedbackIssue?)
     * function below, since nullability is erased on the JVM.
     */
    @set:JvmName("assignSelectedIssue")
    var selectedIssue: FeedbackViewModel.FeedbackIssue = FeedbackViewModel.FeedbackIssue.NONE
    /**
     * Picks which issue group updateLayoutVisibility shows: true shows the four rows cleanness,
     * polite, music and comfort; false shows the five complaint rows instead.
     */
    var isPositive: Boolean = true
    /**
     * Read in two places: updateLayoutVisibility uses it for the title and the address texts, and
     * the ready button uses it to choose between sendTripFeedback and submitFeedback.
     */
    var hasActiveOrder: Boolean = false
    // The order screen's name for hasActiveOrder: it rates its active order (OrderStateFragment.onRateClick),
    // with no addresses, which this flag hides.
    var removeOrder: Boolean
        get() = hasActiveOrder
        set(value) { hasActiveOrder = value }
    lateinit var orderState: OrdersState
    lateinit var mLocationManager: LocationTracker
    /**
     * Fallback for the ready button when the tracker's bestLastLocation is null; if both are null
     * the request goes out with empty coordinates, zero speed and a zero timestamp.
     */
    var lastLocation: Location? = null

    /**
     * The two issue groups are mutually exclusive: every positive row is VISIBLE exactly when
     * every complaint row is GONE, so a row from one group is never shown beside the other. Must
     * run after _binding is set, since it goes through binding.
     */
    fun updateLayoutVisibility() {
        binding.cleannessLayout.visibility = if (isPositive) View.VISIBLE else View.GONE
        binding.politeLayout.visibility = if (isPositive) View.VISIBLE else View.GONE
        binding.musicLayout.visibility = if (isPositive) View.VISIBLE else View.GONE
        binding.comfortLayout.visibility = if (isPositive) View.VISIBLE else View.GONE

        binding.trafficViolationLayout.visibility = if (isPositive) View.GONE else View.VISIBLE
        binding.dirtyCarLayout.visibility = if (isPositive) View.GONE else View.VISIBLE
        binding.unpleasantSmellLayout.visibility = if (isPositive) View.GONE else View.VISIBLE
        binding.rudeDriverLayout.visibility = if (isPositive) View.GONE else View.VISIBLE
        binding.noisyMusicLayout.visibility = if (isPositive) View.GONE else View.VISIBLE

        binding.addressTextViewTo.visibility = if (hasActiveOrder) View.GONE else View.VISIBLE
        binding.addressTextViewFrom.visibility = if (hasActiveOrder) View.GONE else View.VISIBLE

        // The title comes from one of two string resources, chosen only by hasActiveOrder.
        binding.titleText.setText(if (hasActiveOrder) 2132017456 else 2132017453)
    }

    /** The fragment component fills the location tracker and the orders state. */
    override fun onAttach(context: Context) {
        // Injection runs right after super.onAttach, before any later lifecycle method reads
        // orderState or mLocationManager.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as CorpDialogInjector).injectOrderFeedbackDialog(this)
    }

    /**
     * From API 30 the window lets the content handle the insets. Older versions fall back to
     * adjustResize so the keyboard shrinks the sheet instead of covering the comment field.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        } else {
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // The show listener is attached before the dialog is returned, so it is in place for the
        // first show.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 1))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree; any later access through binding
        // throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Each start passes a fresh LocationUpdateHandler tied to this dialog, and the matching
        // stop is in onStop, so updates run only while the dialog is started.
        mLocationManager.startLocationUpdates(LocationUpdateHandler(6, this))
    }

    override fun onStop() {
        // Updates are stopped before super.onStop, while the tracker is still in use by a started
        // fragment.
        mLocationManager.stopLocationUpdates()
        super.onStop()
    }

    /**
     * Looks up each required view under the root and throws a NullPointerException naming the
     * resource if one is absent, then builds a ProfileEditBinding from the found views, wires
     * listeners and collectors, and returns the root scroll view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun inflateView(): View {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent; the root is what this method returns at the end as
        // contentScroll.
        val containerLayout = layoutInflater.inflate(R.layout.carlist_full_daylist, null, false)
        // viewId holds the id being looked up, so the exception message can turn it into a
        // readable name with getResourceName.
        var viewId = R.id.arg2

        val addressTextViewFrom = AppUtils.findViewRecursive(R.id.arg2, containerLayout) as TextView?
        addressTextViewFrom ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg3

        val addressTextViewTo = AppUtils.findViewRecursive(R.id.arg3, containerLayout) as TextView?
        addressTextViewTo ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg4

        val avatarImage = AppUtils.findViewRecursive(R.id.arg4, containerLayout) as ShapeableImageView?
        avatarImage ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg5

        AppUtils.findViewRecursive(R.id.arg5, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg6

        val cleannessLayout = AppUtils.findViewRecursive(R.id.arg6, containerLayout) as LinearLayout?
        cleannessLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg7

        val closeButton = AppUtils.findViewRecursive(R.id.arg7, containerLayout) as ImageButton?
        closeButton ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg8

        AppUtils.findViewRecursive(R.id.arg8, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg9

        val comfortLayout = AppUtils.findViewRecursive(R.id.arg9, containerLayout) as LinearLayout?
        comfortLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg10

        val commentEditText = AppUtils.findViewRecursive(R.id.arg10, containerLayout) as TextInputEditText?
        commentEditText ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg11

        AppUtils.findViewRecursive(R.id.arg11, containerLayout) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg12

        AppUtils.findViewRecursive(R.id.arg12, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg13

        val dirtyCarLayout = AppUtils.findViewRecursive(R.id.arg13, containerLayout) as LinearLayout?
        dirtyCarLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg14

        val hintText = AppUtils.findViewRecursive(R.id.arg14, containerLayout) as TextView?
        hintText ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg15

        AppUtils.findViewRecursive(R.id.arg15, containerLayout) as HorizontalScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg16

        val nameInput = AppUtils.findViewRecursive(R.id.arg16, containerLayout) as TextInputLayout?
        nameInput ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg17

        AppUtils.findViewRecursive(R.id.arg17, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg18

        val musicLayout = AppUtils.findViewRecursive(R.id.arg18, containerLayout) as LinearLayout?
        musicLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg19

        AppUtils.findViewRecursive(R.id.arg19, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg20

        val noisyMusicLayout = AppUtils.findViewRecursive(R.id.arg20, containerLayout) as LinearLayout?
        noisyMusicLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg21

        AppUtils.findViewRecursive(R.id.arg21, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg22

        val politeLayout = AppUtils.findViewRecursive(R.id.arg22, containerLayout) as LinearLayout?
        politeLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg23

        val ratingBar = AppUtils.findViewRecursive(R.id.arg23, containerLayout) as BaseRatingBar?
        ratingBar ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg24

        val readyButton = AppUtils.findViewRecursive(R.id.arg24, containerLayout) as Button?
        readyButton ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg25

        AppUtils.findViewRecursive(R.id.arg25, containerLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg26

        AppUtils.findViewRecursive(R.id.arg26, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg27

        val rudeDriverLayout = AppUtils.findViewRecursive(R.id.arg27, containerLayout) as LinearLayout?
        rudeDriverLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        // The layout root itself is the scroll view; a root of any other type makes this cast
        // throw ClassCastException.
        val scroll = containerLayout as NestedScrollView

        viewId = R.id.arg29

        val titleText = AppUtils.findViewRecursive(R.id.arg29, containerLayout) as TextView?
        titleText ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg30

        AppUtils.findViewRecursive(R.id.arg30, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg31

        val trafficViolationLayout = AppUtils.findViewRecursive(R.id.arg31, containerLayout) as LinearLayout?
        trafficViolationLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg32

        AppUtils.findViewRecursive(R.id.arg32, containerLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        viewId = R.id.arg33

        val unpleasantSmellLayout = AppUtils.findViewRecursive(R.id.arg33, containerLayout) as LinearLayout?
        unpleasantSmellLayout ?: throw NullPointerException("Missing required view with ID: " + containerLayout.resources.getResourceName(viewId))

        // Arguments are positional and must match ProfileEditBinding's constructor order; scroll
        // is passed both as the root and as contentScroll.
        val bind = ProfileEditBinding(
            scroll,
            addressTextViewFrom,
            addressTextViewTo,
            avatarImage,
            cleannessLayout,
            closeButton,
            comfortLayout,
            commentEditText,
            dirtyCarLayout,
            hintText,
            nameInput,
            musicLayout,
            noisyMusicLayout,
            politeLayout,
            ratingBar,
            readyButton,
            rudeDriverLayout,
            scroll,
            titleText,
            trafficViolationLayout,
            unpleasantSmellLayout
        )

        _binding = bind

        // With no arguments bundle all three values are null; with a bundle that lacks order_id,
        // getInt yields 0, not null, so the ready button would still send feedback for order 0.
        val argOrderId = arguments?.getInt("order_id")
        val argAddressTo = arguments?.getString("address_to")
        val argAddressFrom = arguments?.getString("address_from")

        with(bind) {
            // Each issue row gets its own listener object holding a reference to this dialog; the
            // ready button later reads whatever selectedIssue is at that moment.
            cleannessLayout.setOnClickListener(ClickListener(1, this@OrderFeedbackDialog))
            politeLayout.setOnClickListener(ClickDispatcher(1, this@OrderFeedbackDialog))
            musicLayout.setOnClickListener(ViewClickListener(2, this@OrderFeedbackDialog))
            comfortLayout.setOnClickListener(ActionClickListener(0, this@OrderFeedbackDialog))
            trafficViolationLayout.setOnClickListener(ClickRouter(3, this@OrderFeedbackDialog))
            dirtyCarLayout.setOnClickListener(CarClickListener(0, this@OrderFeedbackDialog))
            val onClickListener = SmellClickListener(this@OrderFeedbackDialog, 0)
            unpleasantSmellLayout.setOnClickListener(onClickListener)
            rudeDriverLayout.setOnClickListener(DialogClickListener(3, this@OrderFeedbackDialog))
            noisyMusicLayout.setOnClickListener(NavigationClickListener(3, this@OrderFeedbackDialog))
            // The rating listener receives both the binding and the dialog.
            ratingBar.setOnRatingChangeListener(ErrorToResultMapper(bind, this@OrderFeedbackDialog))

            // Missing address arguments leave null here, which the TextViews show as empty text.
            addressTextViewFrom.text = argAddressFrom
            addressTextViewTo.text = argAddressTo

            // The dialog may not exist yet, in which case no insets listener is set; on API 30 and
            // up this listener is how the content gets the insets, since onCreateDialog stops the
            // window from fitting them.
            dialog?.let { d ->
                d.window?.decorView?.let { decor ->
                    ViewCompat.setOnApplyWindowInsetsListener(
                        decor,
                        CallbackDispatcher(7, this@OrderFeedbackDialog)
                    )
                }
            }

            // While the comment field has focus, keep the parent from stealing its touch scrolling
            commentEditText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Only while focused does the field claim the gesture; returning false lets
                    // the EditText still process the touch itself.
                    if (bind.commentEditText.hasFocus()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // ACTION_MASK strips the pointer index bits, so multi-pointer events
                        // compare by action alone.
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_SCROLL -> {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                                return true
                            }
                        }
                    }
                    return false
                }
            })

            val saveBtn = bind.readyButton
            // The action sends nothing when argOrderId is null, so a dialog shown without
            // arguments does nothing on the ready button.
            ButtonActionBinder.bind({
                if (argOrderId != null) {
                    // The rating is rounded first; the same rounding decides the score below and
                    // the button enablement in setSelectedIssue.
                    val rating = NumberUtils.round(bind.ratingBar.rating)
                    // A missing inner EditText gives an empty comment rather than a null.
                    val text = bind.nameInput.editText?.text?.toString() ?: ""
                    // The when covers every FeedbackIssue value, so NONE maps to an empty string
                    // and each other value to its own string resource.
                    val issueText = when (selectedIssue) {
                        FeedbackViewModel.FeedbackIssue.NONE -> ""
                        FeedbackViewModel.FeedbackIssue.CLEANNESS -> getString(R.string.cleanness)
                        FeedbackViewModel.FeedbackIssue.POLITE -> getString(R.string.polite)
                        FeedbackViewModel.FeedbackIssue.MUSIC -> getString(R.string.music)
                        FeedbackViewModel.FeedbackIssue.COMFORT -> getString(R.string.comfort)
                        FeedbackViewModel.FeedbackIssue.TRAFFIC_VIOLATION -> getString(R.string.traffic_violation)
                        FeedbackViewModel.FeedbackIssue.DIRTY_CAR -> getString(R.string.dirty_car)
                        FeedbackViewModel.FeedbackIssue.UNPLEASANT_SMELL -> getString(R.string.unpleasant_smell)
                        FeedbackViewModel.FeedbackIssue.RUDE_DRIVER -> getString(R.string.rude_driver)
                        FeedbackViewModel.FeedbackIssue.NOISY_MUSIC -> getString(R.string.noisy_music)
                    }
                    if (hasActiveOrder) {
                        // Prefer the tracker's best last location and fall back to lastLocation
                        // only when the tracker has none.
                        var finalLocation = mLocationManager.bestLastLocation
                        if (finalLocation == null) {
                            finalLocation = lastLocation
                        }
                        val order = orderState.currentOrder
                        // An empty current order is sent with order time 0 instead of its
                        // actualTime.
                        val orderTime = if (order == Order.EMPTY) 0L else order.actualTime
                        val viewModel = viewModel
                        var latitudeStr = ""
                        var speedFloat = 0
                        val timeStamp = if (finalLocation != null) {
                            // Coordinates go as one "latitude,longitude" string, e.g. 55.75 and
                            // 37.62 give "55.75,37.62"; speed is truncated, so 4.9 m/s is sent as
                            // 4, and time is the fix time in milliseconds.
                            latitudeStr = "${finalLocation.latitude},${finalLocation.longitude}"
                            speedFloat = finalLocation.speed.toInt()
                            finalLocation.time
                        } else 0L
                        // The score is binary: a rounded rating of 4 or 5 gives 1, anything lower,
                        // such as 3, gives 0.
                        val score = if (rating >= 4) 1 else 0
                        // This route calls the API directly, so it relies on repository being an
                        // HttpClientFactory; any other type throws ClassCastException here.
                        val request = (viewModel.repository as HttpClientFactory).api.sendTripFeedback(
                            argOrderId.toString(),
                            score,
                            StringCleaner.clean(text),
                            StringCleaner.clean(issueText),
                            timeStamp,
                            latitudeStr,
                            speedFloat,
                            orderTime
                        )
                        // ignoreElement drops the response body, so only completion or error
                        // matters; the request runs on the io scheduler and results arrive on the
                        // main thread, which the Toast below needs. doFinally runs after
                        // completion, error or disposal alike.
                        val completable = request.ignoreElement()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(TaggedConsumer(6, viewModel))
                            .doFinally { app.profile.CallbackDispatcher(3, viewModel).run() }
                        // The first argument is the error handler: it shows feedback_error only if
                        // the fragment still has a context, so a detached dialog fails silently.
                        // The second runs on completion.
                        val subscriber = CallbackCompletableObserver({
                            context?.let { ctx ->
                                Toast.makeText(ctx, ctx.getString(R.string.feedback_error), Toast.LENGTH_SHORT).show()
                            }
                        }, CallbackDispatcher(8, viewModel))
                        completable.subscribe(subscriber)
                        // The observer is a Disposable; keeping it on the view model lets whoever
                        // holds feedbackDisposable cancel the request.
                        viewModel.feedbackDisposable = subscriber
                    } else {
                        // Issue and comment are joined into one string, e.g. issue NONE with
                        // comment "ok" becomes "; ok".
                        viewModel.submitFeedback(
                            "$issueText; $text",
                            argOrderId,
                            rating
                        )
                    }
                }
            }, saveBtn)

            // The close button's listener gets argOrderId even when it is null.
            val ridereason = ReasonClickListener(argOrderId, 1, this@OrderFeedbackDialog)
            closeButton.setOnClickListener(ridereason)

            // Sets the initial state: the visible group and title from the flags, then
            // setSelectedIssue(null) refreshes the highlights and the ready button without
            // toggling the current issue.
            updateLayoutVisibility()
            setSelectedIssue(null)

            // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and
            // relaunches it on return; each child launch collects one flow on its own, so one flow
            // never blocks another.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // A null path loads nothing and leaves the current image; a loaded path
                        // falls back to the ic_person drawable while loading and on failure, and
                        // DiskCacheStrategy.ALL caches both the original and the cropped result.
                        viewModel.avatarPath.collect { recordingPath ->
                            if (recordingPath != null) {
                                val path = "https://application.example/$recordingPath"
                                Glide.with(binding.avatarImage)
                                    .load(path)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_person)
                                    .error(R.drawable.ic_person)
                                    .into(binding.avatarImage)
                            }
                        }
                    }

                    launch {
                        // dismissAllowingStateLoss lets the dismiss go through even after the
                        // fragment's state has been saved, where a plain dismiss would throw.
                        viewModel.dismissEvent.collect {
                            dismissAllowingStateLoss()
                        }
                    }

                    launch {
                        viewModel.errorEvent.collect {
                            Toast.makeText(context, getString(R.string.feedback_error), Toast.LENGTH_SHORT).show()
                        }
                    }

                    launch {
                        viewModel.noticeEvent.collect {
                            // Each notice event shows a new sheet in this dialog's child fragment
                            // manager, with a RefreshCallback holding this dialog as its listener.
                            val noticeDialog = PassengerPickerSheet()
                            noticeDialog.listener = RefreshCallback(this@OrderFeedbackDialog)
                            noticeDialog.show(childFragmentManager, null)
                        }
                    }
                }
            }

            // Returns the root scroll view from inside the with block, which ends the method.
            return binding.contentScroll
        }
    }

    // Toggles the given issue (selecting it again clears it); null only refreshes the highlight
    fun setSelectedIssue(issue: FeedbackViewModel.FeedbackIssue?) {
        // With a non-null issue, selecting the current issue again clears it to NONE, e.g.
        // CLEANNESS then CLEANNESS leaves NONE, while any other issue replaces the old one.
        if (issue != null) {
            selectedIssue =
                if (issue == selectedIssue) FeedbackViewModel.FeedbackIssue.NONE
                else issue
        }

        // All nine rows are dimmed first, whichever group is visible, so only the selected one
        // ends up at full alpha; with NONE every row stays dimmed.
        binding.cleannessLayout.alpha = 0.5f
        binding.politeLayout.alpha = 0.5f
        binding.musicLayout.alpha = 0.5f
        binding.comfortLayout.alpha = 0.5f
        binding.trafficViolationLayout.alpha = 0.5f
        binding.dirtyCarLayout.alpha = 0.5f
        binding.unpleasantSmellLayout.alpha = 0.5f
        binding.rudeDriverLayout.alpha = 0.5f
        binding.noisyMusicLayout.alpha = 0.5f

        when (selectedIssue) {
            FeedbackViewModel.FeedbackIssue.CLEANNESS -> binding.cleannessLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.POLITE -> binding.politeLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.MUSIC -> binding.musicLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.COMFORT -> binding.comfortLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.TRAFFIC_VIOLATION -> binding.trafficViolationLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.DIRTY_CAR -> binding.dirtyCarLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.UNPLEASANT_SMELL -> binding.unpleasantSmellLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.RUDE_DRIVER -> binding.rudeDriverLayout.alpha = 1.0f
            FeedbackViewModel.FeedbackIssue.NOISY_MUSIC -> binding.noisyMusicLayout.alpha = 1.0f
            else -> {}
        }

        // The ready button is enabled only when the rounded rating is above zero, so a zero rating
        // keeps it disabled whatever issue is selected.
        val rating = NumberUtils.round(binding.ratingBar.rating)
        val isEnabled = rating > 0
        binding.readyButton.isEnabled = isEnabled
    }
}
