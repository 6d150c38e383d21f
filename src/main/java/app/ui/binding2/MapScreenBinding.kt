/*
 * Binds the map screen's views to an OrderStateViewModel held in presenter, using a dirty-bit
 * scheme. setSummary, invalidateAll and the field-change handlers set bits in _pendingUpdateFlags
 * under the instance lock and request a rebind. executeBindings then takes and clears those bits
 * and re-reads only the observables whose bits are set. It registers each observable under a field
 * id, so later changes come back through onFieldChange as new bits. Bit 128 marks a new presenter
 * and bit 512 a full invalidate, and every branch mask contains both, so either one refreshes all
 * views.
 */
package app.ui.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoriteAdapter
import app.favorites.OrderStateViewModel
import io.reactivex.rxjava3.internal.functions.Functions as Callbacks
import io.reactivex.rxjava3.internal.observers.LambdaObserver as SubscriptionObserver
import ui.base.SafeClickListener
import app.map.MapViewModel
import app.ui.state.OrderViewState
import app.ui.touch.MapTouchListener
import drawables.DrawableLoader
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.mapkit.mapview.MapView

/**
 * Биндинг экрана карты: floating-кнопки, список и слой, которому назначен
 * обработчик касаний.
 */
class MapScreenBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    MapListBinding(
        bindingComponent,
        root,
        (bindings[7] as LinearLayout), // bbar
        (bindings[12] as TextView),    // reserve
        (bindings[11] as LinearLayout), // reserveInfo
        (bindings[4] as FloatingActionButton), // recenterButton
        (bindings[3] as FloatingActionButton), // zoomOutButton
        (bindings[2] as FloatingActionButton), // zoomInButton
        (bindings[5] as FloatingActionButton), // locateMeButton
        (bindings[1] as LinearLayout), // fabWidget
        (bindings[6] as View), // toolbarBackground
        (bindings[9] as MapView), // mapView
        (bindings[8] as RecyclerView) // recyclerView
    ), MapTouchListener.Listener {

    /**
     * mapBindings collects 13 views from root into an array, using viewsWithIds to place the views
     * that carry plain ids. The primary constructor then casts each slot to its concrete type.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewsWithIds))

    /**
     * Bits 0 to 5 follow the six observables in field-id order, 128 marks a new presenter and 512
     * a full invalidate. In this class it is read and written only inside synchronized(this).
     */
    var _pendingUpdateFlags: Long = -1

    // Click listeners, reused between bindings
    var zoomInListener: ZoomInListener? = null
    var locateMeListener: LocateMeListener? = null
    var zoomOutListener: ZoomOutListener? = null
    var recenterListener: RecenterListener? = null

    /**
     * Created once in init with this binding as its callback target, and attached to
     * toolbarBackground only on a pass that sees bit 512.
     */
    val touchListener: MapTouchListener

    init {
        // View at index 10 is not bound
        val unboundView = bindings[10] as View
        // Slot 10 is not passed to the superclass and is kept here as backClickContainer instead.
        backClickContainer = unboundView
        // Tags on the bound views are cleared, and only the root keeps a tag, which setRootTag
        // sets so the binding can be looked up from its root view.
        bbar.setTag(null)
        recenterButton.setTag(null)
        zoomOutButton.setTag(null)
        locateButton.setTag(null)
        locateMeButton.setTag(null)
        fabWidget.setTag(null)
        toolbarBackground.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        // Assigned before invalidateAll, so the full pass started by bit 512 has a listener to
        // attach.
        touchListener = MapTouchListener(this)
        // Sets bit 512 so the first executeBindings pass refreshes every view.
        invalidateAll()
    }

    /**
     * Bit 128 is in every branch mask, so a new presenter makes every branch re-read from it.
     * Variable id 2 is the same id that setVariable routes here.
     */
    override fun setSummary(summary: OrderStateViewModel?) {
        presenter = summary
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 128
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * Example: after reserveState changes, dirty is 4. Both 4 & 703 and 4 & 644 are non-zero, so
     * only reserveState is re-read and the three visibilities are set, while 4 & 641 is 0 and the
     * alpha branch is skipped. After setSummary, dirty is 128, which matches every mask except 512
     * alone.
     */
    override fun executeBindings() {
        var dirty: Long
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirty = _pendingUpdateFlags
            _pendingUpdateFlags = 0
        }

        // Read once, so the whole pass works from a single presenter reference.
        val currentViewModel = presenter

        // These defaults apply when the presenter or an observable is null: alpha 0, disabled,
        // visibility 0 (VISIBLE), and null listeners, drawable and adapter.
        var tempCompassAlpha: Float = 0f
        var boxedCompassIsEnabled: Boolean = false
        var boxedRecenterVisibility: Int = 0
        var boxedReserveInfoVisibility: Int = 0
        var locateColor: Int = 0
        var png: Drawable? = null
        var adapter: FavoriteAdapter? = null
        var zoomInValue: ZoomInListener? = null
        var locateMeValue: LocateMeListener? = null
        var zoomOutValue: ZoomOutListener? = null
        var recenterValue: RecenterListener? = null

        // 703 is 512 | 128 | 63, the two global bits plus the six observable bits, so the reading
        // phase is skipped when nothing relevant is pending.
        if (0L != dirty.and(703)) {

            // Listener initialization
            if (0L != dirty.and(640) && currentViewModel != null) {
                // Each listener is created on first use and afterwards only repointed at the
                // current presenter, so the same objects stay attached across passes.
                var pZoomIn = zoomInListener
                if (null == pZoomIn) {
                    pZoomIn = ZoomInListener()
                    zoomInListener = pZoomIn
                }
                pZoomIn.viewModel = currentViewModel
                zoomInValue = pZoomIn

                var pLocate = locateMeListener
                if (null == pLocate) {
                    pLocate = LocateMeListener()
                    locateMeListener = pLocate
                }
                pLocate.viewModel = currentViewModel
                locateMeValue = pLocate

                var pZoomOut = zoomOutListener
                if (null == pZoomOut) {
                    pZoomOut = ZoomOutListener()
                    zoomOutListener = pZoomOut
                }
                pZoomOut.viewModel = currentViewModel
                zoomOutValue = pZoomOut

                var pRecenter = recenterListener
                if (null == pRecenter) {
                    pRecenter = RecenterListener()
                    recenterListener = pRecenter
                }
                pRecenter.viewModel = currentViewModel
                recenterValue = pRecenter
            }

            // Binding variables extraction
            if (0L != dirty.and(641)) {
                var compassDescription: ObservableFloat? = null
                if (currentViewModel != null) {
                    compassDescription = currentViewModel.descriptionAlpha
                }
                // Field id n pairs with the handler that sets bit 1 shl n, and each block's mask
                // is 640 plus that bit: here id 0 and bit 1, mask 641. Passing a null observable
                // drops the previous registration for that id.
                updateRegistration(0, compassDescription)
                if (compassDescription != null) {
                    tempCompassAlpha = compassDescription.get()
                }
            }
            if (0L != dirty.and(642)) {
                var compassHasDescription: ObservableBoolean? = null
                if (currentViewModel != null) {
                    compassHasDescription = currentViewModel.hasDescription
                }
                updateRegistration(1, compassHasDescription)
                if (compassHasDescription != null) {
                    boxedCompassIsEnabled = compassHasDescription.get()
                }
            }
            if (0L != dirty.and(644)) {
                var reserveState: ObservableInt? = null
                if (currentViewModel != null) {
                    reserveState = currentViewModel.reserveState
                }
                updateRegistration(2, reserveState)
                if (reserveState != null) {
                    // The raw int is used as a View visibility for three views below.
                    boxedRecenterVisibility = reserveState.get()
                }
            }
            if (0L != dirty.and(648)) {
                var isExpandedVal: ObservableBoolean? = null
                if (currentViewModel != null) {
                    isExpandedVal = currentViewModel.isExpanded
                }
                updateRegistration(3, isExpandedVal)
                var boxedLocateActionState = false
                if (isExpandedVal != null) {
                    boxedLocateActionState = isExpandedVal.get()
                }
                dirty = dirty.or(if (boxedLocateActionState) 10240L else 5120L)
                // isExpanded picks one of two color resources and one of two drawable resources
                // for the locate-me button, and both are resolved from its context each time this
                // bit is set.
                locateColor = locateMeButton.context.getColor(
                    if (boxedLocateActionState) 2131100554 else 2131100582
                )
                png = DrawableLoader.loadDrawable(
                    locateMeButton.context,
                    if (boxedLocateActionState) 2131231202 else 2131231201
                )
            }
            if (0L != dirty.and(656)) {
                var actionMessage: ObservableField<FavoriteAdapter?>? = null
                if (currentViewModel != null) {
                    actionMessage = currentViewModel.actionMessage
                }
                updateRegistration(4, actionMessage)
                if (actionMessage != null) {
                    adapter = actionMessage.get()
                }
            }
            if (0L != dirty.and(672)) {
                var infoVisible: ObservableInt? = null
                if (currentViewModel != null) {
                    infoVisible = currentViewModel.reserveInfoVisibility
                }
                updateRegistration(5, infoVisible)
                if (infoVisible != null) {
                    boxedReserveInfoVisibility = infoVisible.get()
                }
            }
        }

        // DataBindingAdapter calls
        if (0L != dirty.and(641) && android.os.Build.VERSION.SDK_INT >= 11) {
            // Without a presenter the alpha falls back to 0, which makes bbar fully transparent.
            bbar.alpha = tempCompassAlpha
        }
        if (0L != dirty.and(642)) {
            bbar.setEnabled(boxedCompassIsEnabled)
        }
        if (0L != dirty.and(640)) {
            val clickInterval = SafeClickListener.NONE
            // All listeners are replaced together whenever 640 matches, including with null.
            recenterButton.setOnClickListener(recenterValue)
            zoomOutButton.setOnClickListener(zoomOutValue)
            locateButton.setOnClickListener(zoomInValue)
            locateMeButton.setOnClickListener(locateMeValue)
        }
        if (0L != dirty.and(644)) {
            // One observable drives all three visibilities, so they always change together.
            recenterButton.setVisibility(boxedRecenterVisibility)
            locateMeButton.setVisibility(boxedRecenterVisibility)
            fabWidget.setVisibility(boxedRecenterVisibility)
        }
        if (0L != dirty.and(648)) {
            locateMeButton.setImageDrawable(png)
            locateMeButton.backgroundTintList = ColorStateList.valueOf(locateColor)
        }
        // Only a full invalidate re-attaches the touch listener, because bit 128 alone does not
        // match 512.
        if (0L != dirty.and(512)) {
            toolbarBackground.setOnTouchListener(touchListener)
        }
        if (0L != dirty.and(672)) {
            // This visibility comes from reserveInfoVisibility and is separate from the
            // reserveState group above.
            toolbarBackground.setVisibility(boxedReserveInfoVisibility)
        }
        if (0L != dirty.and(656)) {
            recyclerView.setAdapter(adapter)
        }
    }

    /**
     * True while any bit is set, including bits that arrived during a pass and are waiting for the
     * next one.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _pendingUpdateFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs, because 512 alone matches every branch mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _pendingUpdateFlags = 512
        }
        requestRebind()
    }

    /**
     * Routes a change from the observable registered under localFieldId to the handler that sets
     * its bit. Unknown ids return false, so no rebind is asked for.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        when (localFieldId) {
            0 -> return onLocalFieldDescriptionAlpha(localFieldObj, localFieldSubscriberId)
            1 -> return onLocalFieldHasDescription(localFieldObj, localFieldSubscriberId)
            2 -> return onLocalFieldReserveState(localFieldObj, localFieldSubscriberId)
            3 -> return onLocalFieldIsExpanded(localFieldObj, localFieldSubscriberId)
            4 -> return onLocalFieldActionMessage(localFieldObj, localFieldSubscriberId)
            5 -> return onLocalFieldReserveInfoVisibility(localFieldObj, localFieldSubscriberId)
        }
        return false
    }

    /**
     * Subscriber ids other than 0 return false. Otherwise the handler sets bit 1 and returns true
     * to ask for a rebind, and the handlers below follow the same pattern with bits 2, 4, 8, 16
     * and 32.
     */
    private fun onLocalFieldDescriptionAlpha(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 1
        }
        return true
    }

    private fun onLocalFieldHasDescription(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 2
        }
        return true
    }

    private fun onLocalFieldReserveState(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 4
        }
        return true
    }

    /**
     * Bit 8 refreshes the locate-me icon and tint, and LocateMeListener's emissions also reach
     * this bit by writing isExpanded.
     */
    private fun onLocalFieldIsExpanded(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 8
        }
        return true
    }

    private fun onLocalFieldActionMessage(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 16
        }
        return true
    }

    private fun onLocalFieldReserveInfoVisibility(localFieldObj: Any?, localFieldSubscriberId: Int): Boolean {
        if (localFieldSubscriberId != 0) {
            return false
        }
        synchronized(this) {
            _pendingUpdateFlags = _pendingUpdateFlags or 32
        }
        return true
    }

    /**
     * Variable id 2 goes through setSummary with its flags and rebind. Id 1 only stores viewModel
     * and sets no bits, so it does not start a pass by itself. A value of the wrong type makes the
     * cast throw ClassCastException.
     */
    override fun setVariable(variable: Int, value: Any?): Boolean {
        var isHandled = true
        if (8 == variable) {
            // Only the type is checked, the value is not stored
            value as OrderViewState?
        } else if (2 == variable) {
            setSummary(value as OrderStateViewModel?)
        } else if (1 == variable) {
            viewModel = value as MapViewModel?
        } else {
            isHandled = false
        }
        return isHandled
    }

    /**
     * Taps arrive through SafeClickListener's onSafeClick. viewModel is lateinit and is assigned
     * in executeBindings before the listener is attached.
     */
    class ZoomInListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            viewModel.router.zoomIn()
        }
    }

    class LocateMeListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            // Subscribes to the router's locateMe stream and writes each emitted Boolean into
            // isExpanded, which sets bit 8 and swaps the button's icon and tint. Errors go to
            // RxJava's missing-error-handler callback.
            val subject = viewModel.router.locateMe()
            val isExpanded = viewModel.isExpanded
            val errorHandler = Callbacks.ON_ERROR_MISSING
            subject.subscribe(SubscriptionObserver<Boolean>(isExpanded::set, errorHandler, Callbacks.EMPTY_ACTION, Callbacks.emptyConsumer()))
        }
    }

    class ZoomOutListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            viewModel.router.zoomOut()
        }
    }

    /**
     * A recenter tap calls performPrimaryAction on the presenter rather than a router method.
     */
    class RecenterListener : SafeClickListener() {
        lateinit var viewModel: OrderStateViewModel
        override fun onSafeClick(view: View) {
            viewModel.performPrimaryAction()
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131362537, 9)
            put(2131362066, 10)
            put(2131362107, 11)
            put(2131362106, 12)
        }
    }
}
