/*
 * Provides inflater factories for the card row and for a plain frame row. cardInflater inflates
 * without attaching and resolves seven children in order, recording each id before its lookup so
 * that a missing child is named in the thrown NullPointerException. The Barrier is only checked
 * and is not stored. rootInflater wraps the inflated root in FrameLayoutBinding without looking up
 * any children.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppUtils
import app.ui.binding.FrameLayoutBinding
import app.ui.binding.ItemCardBinding

fun cardInflater(): (LayoutInflater, ViewGroup) -> ItemCardBinding = inflate@{ inflater, parent ->
    val view = inflater.inflate(2131558622, parent, false)
    // id of the first required child that could not be found
    var id = 2131361970
    // Casts like this throw ClassCastException if the view found has another type, so only a null
    // result reaches the named-resource error.
    val action = AppUtils.findChildViewById(2131361970, view) as CardView?
    if (action != null) {
        id = 2131361994
        val titleText = AppUtils.findChildViewById(2131361994, view) as TextView?
        if (titleText != null) {
            id = 2131362191
            val topDivider = AppUtils.findChildViewById(2131362191, view)
            if (topDivider != null) {
                id = 2131362287
                val divider = AppUtils.findChildViewById(2131362287, view)
                if (divider != null) {
                    id = 2131362343
                    if (AppUtils.findChildViewById(2131362343, view) as Barrier? != null) {
                        id = 2131362344
                        val endIcon = AppUtils.findChildViewById(2131362344, view) as ImageView?
                        if (endIcon != null) {
                            id = 2131363000
                            val subtitleText = AppUtils.findChildViewById(2131363000, view) as TextView?
                            if (subtitleText != null) {
                                // The root, the CardView, both TextViews, the dividers and the
                                // icon are passed by position, so reordering the lookups must not
                                // reorder these arguments.
                                return@inflate ItemCardBinding(
                                    view as ConstraintLayout,
                                    action,
                                    titleText,
                                    topDivider,
                                    divider,
                                    endIcon,
                                    subtitleText
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // For example, if every view up to the Barrier is found but endIcon is missing, id is
    // 2131362344 and that resource name appears in the message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

fun rootInflater(): (LayoutInflater, ViewGroup) -> FrameLayoutBinding = { inflater, parent ->
    val view = inflater.inflate(2131558625, parent, false)
    if (view == null) {
        throw NullPointerException("rootView")
    }
    FrameLayoutBinding(view as FrameLayout)
}
