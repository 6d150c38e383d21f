/*
 * Binds a pin overlay's subtitle, buttons and PinScreenOverlayLayout to an OrderStateViewModel
 * held in details, using the same dirty-bit scheme as the map screen binding. setDetails, l and
 * the o handlers set bits in _pendingUpdateFlags under the instance lock, and f takes and clears
 * them. f then re-reads only the observables whose bits are set. Bits 1, 2 and 4 follow
 * overlayVisibility, isExpanded and the subtitle field, 8 marks new details and 16 a full refresh,
 * and every branch mask contains 8 and 16. Three listener classes carry button taps to the view
 * model or to a help dialog.
 */
package app.ui.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.favorites.OrderStateViewModel
import io.reactivex.rxjava3.internal.functions.Functions as Callbacks
import io.reactivex.rxjava3.internal.observers.LambdaObserver as SubscriptionObserver
import androidx.databinding.adapters.TextViewBindingAdapter as BindingAdapters
import ui.base.SafeClickListener
import app.ui.dialogs.Dialogs
import app.ui.state.OrderViewState
import drawables.DrawableLoader
import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Биндинг оверлея с пином: подпись, кнопки и слой [PinScreenOverlayLayout].
 */
class PinOverlayBinding2(
    bindingComponent: Any?, root: View,
    subtitleView: TextView, bActive: FrameLayout, btn: FrameLayout,
    titleView: TextView, addButton: FloatingActionButton, locateButton: FloatingActionButton,
    overlayLayout: PinScreenOverlayLayout, confirmButton: FloatingActionButton,
) :
    PinOverlayBinding(
        bindingComponent, root,
        (subtitleView), (bActive), (btn),
        (titleView), (addButton), (locateButton),
        (overlayLayout), (confirmButton)
    ) {

    /**
     * Reused across passes and created on first use in f.
     */
    var showHelpListener: ShowHelpListener? = null
    var locateMeListener: LocateMeListener? = null
    var closeListener: CloseListener? = null

    /**
     * Accessed only under synchronized(this). It starts at 0, so nothing is pending until
     * setDetails, l or a field change sets a bit.
     */
    var _pendingUpdateFlags: Long = 0

    /**
     * Bit 8 is in every branch mask, so new details refresh all views on the next f pass.
     */
    override fun setDetails(details: OrderStateViewModel?) {
        this.details = details
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags.or(8)
        }
        d(2)
        q()
    }

    /**
     * Example: when isExpanded changes, dirty is 2. Both 2 & 31 and 2 & 26 are non-zero, so only
     * the locate button's drawable and tint are recomputed, while 2 & 24 is 0 and the click
     * listeners stay as they are.
     */
    override fun f() {
        var dirty: Long
        // Taking and clearing the bits under the lock lets changes that arrive during the pass
        // queue up for the next one.
        synchronized(this) {
            dirty = _pendingUpdateFlags
            _pendingUpdateFlags = 0
        }

        val currentViewModel = details
        // These defaults apply for null details or a null observable: null subtitle, visibility 0
        // (VISIBLE), and null drawable and listeners.
        var txtSubtitle: String? = null
        var boxedOverlayVisibility: Int = 0
        var png: Drawable? = null
        var locateColor: Int = 0
        var showHelpValue: ShowHelpListener? = null
        var locateMeValue: LocateMeListener? = null
        var closeValue: CloseListener? = null

        // 31 covers all five bits, so the reading phase is skipped only when nothing is pending.
        if (0L != dirty.and(31)) {

            // 24 is 16 | 8, so listeners are repointed only for new details or a full refresh.
            // With null details they stay null, and the buttons lose their click handlers below.
            if (0L != dirty.and(24) && currentViewModel != null) {
                var pSh = showHelpListener
                if (null == pSh) {
                    pSh = ShowHelpListener()
                    showHelpListener = pSh
                }
                pSh.viewModel = currentViewModel
                showHelpValue = pSh

                var pLocate = locateMeListener
                if (null == pLocate) {
                    pLocate = LocateMeListener()
                    locateMeListener = pLocate
                }
                pLocate.viewModel = currentViewModel
                locateMeValue = pLocate

                var pClose = closeListener
                if (null == pClose) {
                    pClose = CloseListener()
                    closeListener = pClose
                }
                pClose.viewModel = currentViewModel
                closeValue = pClose
            }

            if (0L != dirty.and(25)) {
                var overlayVisibilityObj: ObservableInt? = null
                if (currentViewModel != null) {
                    overlayVisibilityObj = currentViewModel.overlayVisibility
                }
                // Index 0 here matches the id that o routes to the handler setting bit 1, and
                // indices 1 and 2 below match bits 2 and 4.
                A(0, overlayVisibilityObj)
                if (overlayVisibilityObj != null) {
                    boxedOverlayVisibility = overlayVisibilityObj.get()
                }
            }

            if (0L != dirty.and(26)) {
                var isExpandedObj: ObservableBoolean? = null
                if (currentViewModel != null) {
                    isExpandedObj = currentViewModel.isExpanded
                }
                A(1, isExpandedObj)
                var isExpandedVal = false
                if (isExpandedObj != null) {
                    isExpandedVal = isExpandedObj.get()
                }
                dirty = dirty.or(if (isExpandedVal) 320L else 160L)

                // isExpanded picks one of two drawable resources and one of two color resources
                // for the locate button.
                png = DrawableLoader.loadDrawable(
                    locateButton.context,
                    if (isExpandedVal) 2131231202 else 2131231201
                )
                locateColor = locateButton.context.getColor(
                    if (isExpandedVal) 2131100554 else 2131100582
                )
            }

            if (0L != dirty.and(28)) {
                // The subtitle is reached in two steps, profileRepository and then its subtitle
                // field, and a null at either step leaves the text null.
                var pinSubtitleState: OrderViewState? = null
                if (currentViewModel != null) {
                    pinSubtitleState = currentViewModel.profileRepository
                }
                var pinSubtitle: ObservableField<String?>? = null
                if (pinSubtitleState != null) {
                    pinSubtitle = pinSubtitleState.subtitle
                }
                A(2, pinSubtitle)
                if (pinSubtitle != null) {
                    txtSubtitle = pinSubtitle.get()
                }
            }
        }

        if (0L != dirty.and(28)) {
            BindingAdapters.setText(subtitleView, txtSubtitle)
        }
        // addButton gets CloseListener and confirmButton gets ShowHelpListener, and all three
        // listeners are replaced together.
        if (0L != dirty.and(24)) {
            val clickInterval = SafeClickListener.NONE
            addButton.setOnClickListener(closeValue)
            locateButton.setOnClickListener(locateMeValue)
            confirmButton.setOnClickListener(showHelpValue)
        }
        if (0L != dirty.and(26)) {
            locateButton.setImageDrawable(png)
            locateButton.backgroundTintList = ColorStateList.valueOf(locateColor)
        }
        if (0L != dirty.and(25)) {
            // The overlay takes the raw int from overlayVisibility as its visibility.
            overlayLayout.setVisibility(boxedOverlayVisibility)
        }
    }

    /**
     * Reports pending work while any bit is set.
     */
    override fun i(): Boolean {
        synchronized(this) {
            return _pendingUpdateFlags != 0L
        }
    }

    /**
     * Assigns 16 rather than ORing it, because 16 alone matches every branch mask.
     */
    override fun l() {
        synchronized(this) {
            _pendingUpdateFlags = 16
        }
        q()
    }

    /**
     * Maps a field index to its bit handler, and any other index returns false.
     */
    override fun o(localFieldId: Int, localFieldSubscriberId: Int, localFieldObj: androidx.databinding.Observable?): Boolean {
        when (localFieldId) {
            0 -> return onLocalFieldDetailsOverlayVisibility(localFieldObj, localFieldSubscriberId)
            1 -> return onLocalFieldDetailsIsExpanded(localFieldObj, localFieldSubscriberId)
            2 -> return onLocalFieldDetailsSubtitle(localFieldObj, localFieldSubscriberId)
        }
        return false
    }

    /**
     * Subscriber ids other than 0 return false. Otherwise the handler sets bit 1 and returns true,
     * and the two handlers below do the same with bits 2 and 4.
     */
    private fun onLocalFieldDetailsOverlayVisibility(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags.or(1)
        }
        return true
    }

    private fun onLocalFieldDetailsIsExpanded(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags.or(2)
        }
        return true
    }

    private fun onLocalFieldDetailsSubtitle(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags.or(4)
        }
        return true
    }

    /**
     * Only variable id 2 is accepted and routed through setDetails. Any other id returns false and
     * leaves the value unused.
     */
    override fun x(variable: Int, value: Any?): Boolean {
        var isHandled = false
        if (2 == variable) {
            setDetails(value as OrderStateViewModel?)
            isHandled = true
        }
        return isHandled
    }

    /**
     * Uses only the clicked view's context to show the pin-screen help dialog.
     */
    class ShowHelpListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            Dialogs.showPinScreenHelp(view.context)
        }
    }

    /**
     * Each Boolean emitted by router.locateMe is written to isExpanded, which sets bit 2 and
     * refreshes this button's icon and tint.
     */
    class LocateMeListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            val subject = viewModel.router.locateMe()
            val isExpanded = viewModel.isExpanded
            val errorHandler = Callbacks.ON_ERROR_MISSING
            subject.subscribe(SubscriptionObserver<Boolean>(isExpanded::set, errorHandler, Callbacks.EMPTY_ACTION, Callbacks.emptyConsumer()))
        }
    }

    /**
     * Attached to addButton, and a tap calls performPrimaryAction on details.
     */
    class CloseListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            viewModel.performPrimaryAction()
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131362029, 6)
            put(2131362896, 7)
            put(2131362638, 8)
            put(2131362639, 9)
        }
    }
}
