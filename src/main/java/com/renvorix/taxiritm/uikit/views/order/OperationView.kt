/*
 * Inflates operation_layout as a vertical, centred column of an image over a text and fills both
 * from the OperationView XML attributes. Setting text or imageColor updates the child view at
 * once; the image can only come from the attribute.
 */
package com.renvorix.taxiritm.uikit.views.order

import com.renvorix.taxiritm.uikit.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class OperationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Stays above the fields: init blocks and initializers run in declaration order, so the
     * lookups below need the layout inflated first.
     */
    init {
        inflate(context, R.layout.operation_layout, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private val imageView: ImageView = findViewById(R.id.image)
    private val textView: TextView = findViewById(R.id.text)

    var text: String = ""
        set(value) {
            field = value
            textView.text = field
            requestLayout()
        }

    private fun setImageSrc(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
        invalidate()
    }

    var imageColor: Int = Color.BLACK
        set(value) {
            field = value
            // Mutated first, so the tint stays on this view's drawable and not on others sharing its state.
            imageView.drawable?.mutate()
            imageView.drawable?.setTint(field)
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OperationView, 0, 0).apply {
            text = getString(1) ?: ""

            // Set before the colour so the tint, black by default, lands on the loaded drawable.
            setImageSrc(getDrawable(0))

            imageColor = getColor(2, imageColor)

            recycle()
        }
    }
}
