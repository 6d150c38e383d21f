/*
 * Implements a checkable tile that inflates comfort_button_layout, binds its car image, title,
 * labels and label row by hand, and shows its state through alpha, background and the
 * state_checked drawable state. A click toggles the check. Each real change of checked state is
 * pushed to Checkable direct children and to every CheckChangeListener, and then the label and
 * drawable state follow. increasedDemand swaps the regular label for the increased one and gives
 * the tile its own background, which the selected or normal background then leaves alone.
 */
package com.renvorix.taxiritm.uikit.views.order.comfort_button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import databinding.ComfortButtonBinding
import drawables.DrawableLoader
import androidx.viewbinding.ViewBindings as ViewLookup
import com.renvorix.taxiritm.uikit.R

open class ComfortButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Filled in init, which throws instead of leaving it null; being a public var, callers can
     * still replace it.
     */
    var binding: ComfortButtonBinding? = null

    private var checked = false

    var increasedDemand: Boolean = false
        set(value) {
            field = value
            setIncreasedView(value)
        }

    /**
     * Notified on every change made by setChecked or select, after the checked field is updated,
     * so listeners can read isChecked.
     */
    val checkChangeListeners: ArrayList<CheckChangeListener> = ArrayList()

    init {
        val layoutInflater = LayoutInflater.from(context)

        // Inflated without attaching and added explicitly, so it becomes the first child of this
        // frame.
        val view = layoutInflater.inflate(R.layout.comfort_button_layout, this, false)

        addView(view)

        // Look up the binding's views in turn; the first missing one is reported by its resource name.
        var missingId = R.id.car_image
        var bind: ComfortButtonBinding? = null
        val carImage = ViewLookup.findChildViewById(view, R.id.car_image) as ImageView?
        if (carImage != null) {
            missingId = R.id.level_title
            val titleView = ViewLookup.findChildViewById(view, R.id.level_title) as TextView?
            if (titleView != null) {
                missingId = R.id.regular_label
                val regularLabel = ViewLookup.findChildViewById(view, R.id.regular_label) as TextView?
                if (regularLabel != null) {
                    missingId = R.id.increased_label
                    val increasedLabel = ViewLookup.findChildViewById(view, R.id.increased_label) as TextView?
                    if (increasedLabel != null) {
                        missingId = R.id.extra_label
                        val extraLabel = ViewLookup.findChildViewById(view, R.id.extra_label) as TextView?
                        if (extraLabel != null) {
                            missingId = R.id.labels_layout
                            val labelsLayout = ViewLookup.findChildViewById(view, R.id.labels_layout) as LinearLayout?
                            if (labelsLayout != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with a ClassCastException.
                                bind = ComfortButtonBinding(
                                    view as ConstraintLayout,
                                    carImage,
                                    titleView,
                                    regularLabel,
                                    increasedLabel,
                                    extraLabel,
                                    labelsLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        if (bind == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        binding = bind

        // Starts unchecked: half transparent with the normal background.
        setBackgroundAndAlpha(false)

        isClickable = true
        isFocusable = true
    }

    private fun setBackgroundAndAlpha(isSelected: Boolean) {
        alpha = if (isSelected) {
            1f
        } else {
            0.5f
        }

        // With increased demand the background set by setIncreasedView is kept whatever the
        // selection.
        if (!increasedDemand) {
            background = DrawableLoader.loadDrawable(
                context,
                if (isSelected) R.drawable.comfort_button_bg_selected else R.color.comfort_button_bg_normal
            )
        }
    }

    /**
     * Called with the increasedDemand value from its setter, so setting it true shows the
     * increased label and background even on an unchecked tile; false only swaps the labels back
     * and leaves the background.
     */
    private fun setIncreasedView(isChecked: Boolean) {
        binding?.apply {
            regularLabel.visibility = if (isChecked) View.GONE else View.VISIBLE
            increasedLabel.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        if (isChecked) background = DrawableLoader.loadDrawable(context, R.drawable.button_increased_demand_checkbox_bg)
    }

    override fun setChecked(checked: Boolean) {
        // Only a real change gives haptic feedback, notifies and refreshes; repeated calls just
        // reapply alpha and background below.
        if (this.checked != checked) {
            this.checked = checked
            isHapticFeedbackEnabled = true
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            children.filter { it is Checkable }.forEach { (it as Checkable).isChecked = checked }

            for (checkChangeListener in checkChangeListeners) checkChangeListener.onCheckedChanged(this)

            // The increased label shows only while checked; for example, unchecking with
            // increasedDemand true shows the regular label again but keeps the increased
            // background.
            setIncreasedView(checked && increasedDemand)

            refreshDrawableState()
        }

        setBackgroundAndAlpha(checked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggles first so click listeners run by super.performClick see the new state.
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_checked can be merged in for selectors in the
        // background.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Reaches direct children only, such as the inflated layout root.
        children.forEach {
            it.isEnabled = enabled
        }
    }

    fun setCarImage(drawable: Drawable?) {
        binding?.apply {
            carImage.setImageDrawable(drawable)
        }
    }

    fun setTitle(title: String) {
        binding?.apply {
            this.title.text = title
        }
    }

    interface CheckChangeListener {
        fun onCheckedChanged(view: View)
    }

    /** Checks this button without haptic feedback and notifies the listeners. */
    fun select() {
        if (!checked) {
            checked = true
            children.filter { it is Checkable }.forEach { (it as Checkable).isChecked = true }

            for (checkChangeListener in checkChangeListeners) checkChangeListener.onCheckedChanged(this)

            setIncreasedView(increasedDemand)

            refreshDrawableState()
        }

        // Runs even when already checked, so the selected look is reapplied.
        setBackgroundAndAlpha(true)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

}
