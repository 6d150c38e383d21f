/*
 * Inflates two_title_layout into a title and a subtitle text view and styles both from the
 * TwoTitleView XML attributes: text, colour, pixel size, and a tinted image to the subtitle's
 * left. Only the two texts can be changed from code afterwards; every other setter is private and
 * used just by the attribute block.
 */
package com.renvorix.taxiritm.uikit.views.order

import com.renvorix.taxiritm.uikit.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

class TwoTitleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Has to precede the view fields, which are looked up during construction in declaration
     * order.
     */
    init {
        inflate(context, R.layout.two_title_layout, this)
    }

    private val titleView: TextView = findViewById(R.id.title)
    private val subtitleView: TextView = findViewById(R.id.subtitle)

    var titleText: String = ""
        set(value) {
            field = value
            titleView.text = field
            requestLayout()
        }

    private var titleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            titleView.setTextColor(field)
            invalidate()
        }

    private fun setTitleTextSize(textSizeInPx: Int) {
        // Sizes are taken as raw pixels, so the attribute's dimension is not scaled again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx.toFloat())
        requestLayout()
    }

    var subtitleText: String = ""
        set(value) {
            field = value
            subtitleView.text = field
            requestLayout()
        }

    private var subtitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            subtitleView.setTextColor(field)
            invalidate()
        }

    private fun setSubtitleTextSize(textSizeInPx: Int) {
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx.toFloat())
        requestLayout()
    }

    private var subtitleStartImage: Drawable? = null
        set(value) {
            field = value
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
            // Tints with the current subtitleImageTint; the attribute block then sets the tint
            // again from its own value.
            field?.setTint(subtitleImageTint)
            requestLayout()
        }

    private var subtitleImageTint = Color.BLACK
        set(value) {
            field = value
            subtitleStartImage?.setTint(field)
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TwoTitleView, 0, 0).apply {
            titleText = getString(5) ?: ""

            titleTextColor = getColor(6, titleTextColor)

            // Falls back to 30 pixels, not scaled by density, when the attribute is missing.
            setTitleTextSize(getDimensionPixelSize(7, 30))

            subtitleText = getString(2) ?: ""

            subtitleTextColor = getColor(3, subtitleTextColor)

            setSubtitleTextSize(getDimensionPixelSize(4, 30))

            // Image before tint: the tint setter only reaches a drawable already stored.
            subtitleStartImage = getDrawable(0)

            subtitleImageTint = getColor(1, Color.BLACK)

            recycle()
        }
    }

}
