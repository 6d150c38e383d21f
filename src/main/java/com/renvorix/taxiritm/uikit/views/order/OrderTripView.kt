/*
 * Shows a trip as a start address, a first stop and, when there are more, a wrapping row of the
 * remaining stops separated by chevrons. Assigning addresses fills the two text views from items 0
 * and 1. It also rebuilds the flexbox row from item 2 on, and hides the row when there are two or
 * fewer. Click listeners can be attached to the start and first-stop views.
 */
package com.renvorix.taxiritm.uikit.views.order

import com.renvorix.taxiritm.uikit.R
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import app.coroutines.DimenUtils

class OrderTripView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * In the stops row, spannableAddress is shown when city is non-empty, otherwise description;
     * the start and first stop always show description.
     */
    data class Address(
            val description: String,
            val spannableAddress: SpannableString,
            val city: String?,
    )

    /**
     * Kept above the view fields so the layout exists when they are looked up.
     */
    init {
        inflate(context, R.layout.order_trip_layout, this)
    }

    private val fromView: TextView = findViewById(R.id.tv_from)
    private val toView: TextView = findViewById(R.id.tv_to)

    private val addressesLayout: FlexboxLayout = findViewById(R.id.addresses_to)

    var addresses: List<Address> = emptyList()
        set(value) {
            field = value

            // A list shorter than two leaves the unset view with whatever text it had before.
            if (addresses.isNotEmpty()) fromView.text = addresses[0].description
            if (addresses.size > 1) toView.text = addresses[1].description

            val storeView = addressesLayout

            // Children are removed only here, so after a list of two or fewer the old stops remain
            // in the hidden row until the next longer list.
            if (addresses.size > 2) {
                storeView.removeAllViews()
                storeView.visibility = VISIBLE

                // Takes indices 2 to size - 1, up to and including the last address. With 5
                // addresses it shows items 2, 3 and 4 as "2 > 3 > 4"; with exactly 3 it shows item 2.
                addresses.subList(2, addresses.size).forEachIndexed { index, item ->
                    Log.d("TEST", "Item: $item in $index")
                    // A chevron precedes every stop except the first, giving n stops n - 1 arrows.
                    if (index != 0) {
                        val arrowImage = AppCompatImageView(context)
                        arrowImage.setImageResource(R.drawable.ic_chevron_right)
                        val arrowImageLayoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        arrowImage.layoutParams = arrowImageLayoutParams
                        arrowImage.setPadding(0, DimenUtils.dp(4), DimenUtils.dp(5), DimenUtils.dp(4))
                        storeView.addView(arrowImage)
                    }

                    val textView = TextView(context)
                    if (!item.city.isNullOrEmpty()) {
                        textView.text = item.spannableAddress
                    } else {
                        textView.text = item.description
                    }

                    val textViewLayoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textView.layoutParams = textViewLayoutParams
                    // Gives text and arrows the same 4 dp top and bottom and 5 dp right padding.
                    textView.setPadding(0, DimenUtils.dp(4), DimenUtils.dp(5), DimenUtils.dp(4))
                    textView.setTextColor(Color.parseColor("#4f4f4f"))
                    storeView.addView(textView)
                }
            } else {
                storeView.visibility = GONE
            }

            requestLayout()
        }

    fun setOnStartAddressClickListener(listener: OnClickListener) {
        fromView.setOnClickListener(listener)
    }

    fun setOnStopAddressClickListener(listener: OnClickListener) {
        toView.setOnClickListener(listener)
    }

}
