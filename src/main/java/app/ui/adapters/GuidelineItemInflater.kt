/*
 * Inflates the detail row without attaching it and resolves its six required children in order.
 * Each id is stored in id before its lookup, so a missing child is reported by resource name in a
 * NullPointerException. Every found child except the Guideline goes into ConstraintImageBinding.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.AppUtils
import app.ui.binding.ConstraintImageBinding

fun GuidelineItemInflater(): (inflater: LayoutInflater, parent: ViewGroup) -> ConstraintImageBinding = inflate@{ inflater, parent ->
    val view = inflater.inflate(2131558624, parent, false)
    // id of the first required child that could not be found
    var id = 2131362159
    // The Guideline is only checked here, yet BindDetailItem connects subtitleText and titleText
    // to it by this same id.
    if (AppUtils.findChildViewById(2131362159, view) as Guideline? != null) {
        id = 2131362191
        val topDivider = AppUtils.findChildViewById(2131362191, view)
        if (topDivider != null) {
            id = 2131362287
            val divider = AppUtils.findChildViewById(2131362287, view)
            if (divider != null) {
                id = 2131362344
                val imageView = AppUtils.findChildViewById(2131362344, view) as ImageView?
                if (imageView != null) {
                    // The root is cast to ConstraintLayout, which BindDetailItem needs in order to
                    // clone and apply its ConstraintSet.
                    val rootLayout = view as ConstraintLayout
                    id = 2131362898
                    val titleText = AppUtils.findChildViewById(2131362898, view) as TextView?
                    if (titleText != null) {
                        id = 2131363000
                        val subtitleText = AppUtils.findChildViewById(2131363000, view) as TextView?
                        if (subtitleText != null) {
                            return@inflate ConstraintImageBinding(
                                rootLayout,
                                topDivider,
                                divider,
                                imageView,
                                titleText,
                                subtitleText
                            )
                        }
                    }
                }
            }
        }
    }
    // Any failed check ends here, with id holding the last id attempted, for example 2131363000
    // when only subtitleText is missing.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
