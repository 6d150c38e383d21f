/*
 * Keeps one ComfortRadioButton checked among this RadioGroup's direct children by tracking the
 * checked id itself. A hierarchy listener hooks the group's check listener into each button as it
 * is added. When a button reports a change, the previously recorded button is unchecked, and the
 * reporter's id is recorded and handed to RadioGroup.check. The updating flag wraps every
 * programmatic check change so the resulting callbacks return early instead of recursing.
 */
package com.renvorix.taxiritm.uikit.views.order.comfort_button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.children

/**
 * A [RadioGroup] that keeps at most one [ComfortRadioButton] child checked.
 */

internal class ComfortLevelRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    private val checkListener = ButtonCheckListener()
    private val hierarchyListener = ChildChangeListener()
    /**
     * True while this group changes a button itself; ButtonCheckListener ignores callbacks in that
     * window.
     */
    private var updating = false

    init {
        // Calls the superclass directly because the override below would only store the listener
        // as its own delegate.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    private var checkedId: Int = View.NO_ID
        set(value) {
            field = value
        }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A button added already checked wins: the previously recorded one is unchecked and this
        // one becomes the recorded id.
        if (child is ComfortRadioButton && child.isChecked) {
            updating = true
            if (checkedId != NO_ID) {
                findViewById<View>(checkedId)?.let {
                    if (it is ComfortRadioButton) {
                        it.isChecked = false
                    }
                }
            }
            updating = false

            checkedId = child.id
        }
        super.addView(child, index, params)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val newCheckedId = checkedId

        // Re-applies the check to the recorded button once inflated children are in place, with
        // callbacks muted.
        if (newCheckedId != NO_ID) {
            updating = true
            findViewById<View>(newCheckedId)?.let {
                if (it is ComfortRadioButton) {
                    it.isChecked = true
                }
            }

            updating = false

            checkedId = newCheckedId
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        children.forEach {
            it.isEnabled = enabled
        }
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // Outside listeners are chained behind this group's own handling instead of replacing it.
        this.hierarchyListener?.delegate = listener
    }

    /** React to changes in the checked state of children. */
    private inner class ButtonCheckListener : ComfortButton.CheckChangeListener {
        override fun onCheckedChanged(buttonView: View) {
            if (updating) {
                return
            }

            updating = true
            if (checkedId != NO_ID) {
                findViewById<View>(checkedId)?.let {
                    if (it is ComfortRadioButton) {
                        it.isChecked = false
                    }
                }
            }
            updating = false

            val newCheckedId = buttonView.id
            // Any reported change records the reporter, including an uncheck made outside this
            // group.
            checkedId = newCheckedId
            check(newCheckedId)
        }
    }

    /**
     * Registers [checkListener] on radio buttons added to this group, removes it from removed ones,
     * and forwards hierarchy events to [delegate].
     */
    private inner class ChildChangeListener : OnHierarchyChangeListener {
        var delegate: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent == this@ComfortLevelRadioGroup && child is ComfortRadioButton) {
                if (child.id == View.NO_ID) {
                    // Gives the button an id so findViewById(checkedId) can reach it later.
                    child.id = View.generateViewId()
                }
                checkListener?.let(child.checkChangeListeners::add)
            }

            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent == this@ComfortLevelRadioGroup && child is ComfortRadioButton) {
                checkListener?.let(child.checkChangeListeners::remove)
            }

            delegate?.onChildViewRemoved(parent, child)
        }

    }

}
