/*
 * Builds a ChooseAddressBinding from a fragment's inflated view by looking up each required child
 * by numeric id. Each lookup is nested inside the success of the one before, and missingId is set
 * just before each lookup. When any lookup returns null, control falls through to the end still
 * holding the id of that first missing view. The binding is returned only when every view is
 * found; otherwise a NullPointerException names the missing view's resource.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.binding2.ChooseAddressBinding
import com.google.android.material.tabs.TabLayout
import app.ui.AppUtils

internal class BindingFactory : (Fragment) -> ChooseAddressBinding {
    /**
     * requireView() throws IllegalStateException if this runs before the fragment's view is
     * created or after it is destroyed.
     */
    override fun invoke(fragment: Fragment): ChooseAddressBinding {
        val view = fragment.requireView()
        // id of the view looked up last, reported when it is missing
        var missingId = 2131362183
        val chooser = AppUtils.findViewRecursive(2131362183, view) as LinearLayout?
        if (chooser != null) {
            missingId = 2131362196
            val geocoderClose = AppUtils.findViewRecursive(2131362196, view) as ImageButton?
            if (geocoderClose != null) {
                missingId = 2131362288
                val geocoderEmblem = AppUtils.findViewRecursive(2131362288, view)
                if (geocoderEmblem != null) {
                    missingId = 2131362404
                    val geocoder = AppUtils.findViewRecursive(2131362404, view) as RecyclerView?
                    if (geocoder != null) {
                        missingId = 2131362533
                        val geocoderSubtitle = AppUtils.findViewRecursive(2131362533, view) as TextView?
                        if (geocoderSubtitle != null) {
                            missingId = 2131362534
                            val geocoderTitle = AppUtils.findViewRecursive(2131362534, view) as TextView?
                            if (geocoderTitle != null) {
                                missingId = 2131362708
                                val mainPager = AppUtils.findViewRecursive(2131362708, view) as ViewPager?
                                if (mainPager != null) {
                                    // The root is cast rather than looked up, so a root of another
                                    // layout type throws ClassCastException instead of the
                                    // missing-view error.
                                    val root = view as ConstraintLayout
                                    missingId = 2131362869
                                    val mainSwitchSrc = AppUtils.findViewRecursive(2131362869, view) as AppCompatEditText?
                                    if (mainSwitchSrc != null) {
                                        missingId = 2131362870
                                        val mainSwitchDestination = AppUtils.findViewRecursive(2131362870, view) as AppCompatEditText?
                                        if (mainSwitchDestination != null) {
                                            missingId = 2131362976
                                            val navigationChooser = AppUtils.findViewRecursive(2131362976, view) as TabLayout?
                                            if (navigationChooser != null) {
                                                missingId = 2131363032
                                                val tvMainCenterTitle = AppUtils.findViewRecursive(2131363032, view) as TextView?
                                                if (tvMainCenterTitle != null) {
                                                    // The two TextViews and the two AppCompatEditTexts
                                                    // share types, so a swapped argument would still
                                                    // compile; the order must follow the
                                                    // ChooseAddressBinding constructor.
                                                    return ChooseAddressBinding(root, chooser, geocoderClose,
                                                        geocoder, geocoderSubtitle, geocoderTitle, mainPager, mainSwitchSrc,
                                                        mainSwitchDestination, navigationChooser)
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
        // getResourceName turns the id into its package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
