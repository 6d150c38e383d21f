/*
 * Provides two inflater factories for selector-style rows. Each one inflates its layout without
 * attaching it and checks the required children in a fixed order before building the binding.
 * Every lookup first stores its id in id, so when a child is missing the thrown
 * NullPointerException names the first one absent by its resource name.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppUtils
import app.ui.binding.ComfortChipsBinding
import app.ui.binding.ComfortLevelBinding
import com.renvorix.taxiritm.uikit.views.order.comfort_button.ComfortLevelRadioGroup
import com.google.android.material.chip.Chip

fun comfort(): (LayoutInflater, ViewGroup) -> ComfortChipsBinding = inflate@{ inflater, parent ->
    val view = inflater.inflate(2131558626, parent, false)
    // id of the first required child that could not be found
    var id = 2131362287
    // This child is only checked for presence and is not passed to ComfortChipsBinding.
    if (AppUtils.findChildViewById(2131362287, view) != null) {
        id = 2131362500
        val firstChip = AppUtils.findChildViewById(2131362500, view) as Chip?
        if (firstChip != null) {
            id = 2131362834
            val secondChip = AppUtils.findChildViewById(2131362834, view) as Chip?
            if (secondChip != null) {
                return@inflate ComfortChipsBinding(view as ConstraintLayout, firstChip, secondChip)
            }
        }
    }
    // For example, if the first lookup succeeds but the first Chip is missing, id already holds
    // 2131362500 and the message names that resource.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

fun radio(): (LayoutInflater, ViewGroup) -> ComfortLevelBinding = inflate@{ inflater, parent ->
    val view = inflater.inflate(2131558629, parent, false)
    // id of the first required child that could not be found
    var id = 2131362204
    // A view found with another type throws ClassCastException here rather than being reported as
    // missing.
    val radioGroup = AppUtils.findChildViewById(2131362204, view) as ComfortLevelRadioGroup?
    if (radioGroup != null) {
        id = 2131362287
        val divider = AppUtils.findChildViewById(2131362287, view)
        if (divider != null) {
            id = 2131362440
            val scrollView = AppUtils.findChildViewById(2131362440, view) as HorizontalScrollView?
            if (scrollView != null) {
                return@inflate ComfortLevelBinding(view as FrameLayout, radioGroup, divider, scrollView)
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
