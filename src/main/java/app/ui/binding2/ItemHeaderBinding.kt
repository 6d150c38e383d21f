/*
 * Binds a title, subtitle and icon, held as plain values rather than observables, to three views.
 * Each setter stores its value, sets its bit, notifies its property id and requests a rebind.
 * executeBindings takes and clears the bits and updates only the matching views. With nothing
 * observed, onFieldChange always returns false.
 */
package app.ui.binding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as f_2

class ItemHeaderBinding : DriverInfoBaseBinding {

    // Bits: 1 icon, 2 subtitle, 4 title, 8 everything
    var dirtyFlags: Long = 0

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setIcon(icon: Drawable?) {
        this.mIcon = icon
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.mSubtitle = subtitle
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    constructor(bindingComponent: Any?, root: View,
                iconView: AppCompatImageView,
                titleView: TextView,
                subtitleView: TextView) : super(bindingComponent, root, iconView, titleView, subtitleView)

    /**
     * The mapper's form for view_profile_field: its three views are found by their binding tags
     * (1 icon, 3 title, 2 subtitle, as the first commit's mapper hands them).
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * After the views reach the parent, clears the binding tags on them and on the root view in
     * slot 0, then marks everything dirty; the constructor taking views directly does neither.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        this(bindingComponent, root, bindings[1] as AppCompatImageView, bindings[3] as TextView, bindings[2] as TextView) {
        iconView.tag = null
        (bindings[0] as View).tag = null
        titleView.tag = null
        subtitleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable ids 4, 9 and 3 match the ids each setter passes to notifyPropertyChanged; any other
     * id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            setIcon(value as Drawable?)
        } else if (9 == variableId) {
            setSubtitle(value as String?)
        } else if (3 == variableId) {
            setTitle(value as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        val iconDrawable: Drawable?
        val titleValue: String?
        val subtitleValue: String?
        synchronized(this) {
            // Flags are swapped for 0 under the lock, so a setter called during binding leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        iconDrawable = this.mIcon
        subtitleValue = this.mSubtitle
        titleValue = this.mTitle
        // Mask 9 is bits 1 and 8, 0xc bits 4 and 8, and 0xa bits 2 and 8. Setting only the
        // subtitle (2) rewrites just the subtitle view, while invalidateAll (8) rewrites all
        // three.
        if (dirtyFlags and 9.toLong() != 0L) {
            this.iconView.setImageDrawable(iconDrawable)
        }
        if (dirtyFlags and 0xc.toLong() != 0L) {
            f_2.setText(this.titleView, titleValue)
        }
        if (dirtyFlags and 0xa.toLong() != 0L) {
            f_2.setText(this.subtitleView, subtitleValue)
        }
    }
}
