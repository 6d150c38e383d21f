/*
 * Draws a dotted horizontal line along the top edge of the view, spanning its measured width. The
 * paint's PathDashPathEffect replaces the stroked line with copies of a small circle path, one
 * every 20 px from the start of the line.
 */
package com.renvorix.taxiritm.uikit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import utils.dpToPx

class DottedLineView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet
) : View(context, attrs) {

  private val paint: Paint = run {
    val path = Path().apply {
      addCircle(
        dpToPx(2),
        dpToPx(2),
        dpToPx(1),
        Path.Direction.CW
      )
      close()
    }

    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = 20f
      // dot color resource
      color = ContextCompat.getColor(context, 2131100568)
      pathEffect = PathDashPathEffect(path, 20f, 0f, PathDashPathEffect.Style.MORPH)
    }
  }

  /**
   * Public and mutable, but onDraw resets and refills it each time, so changes made from outside
   * are lost at the next draw.
   */
  var path = Path()

  override fun onDraw(canvas: Canvas) {
    // The line is rebuilt on every draw to span the measured width
    path.reset()
    path.moveTo(0f, 0f)
    path.lineTo(measuredWidth.toFloat(), 0f)
    path.close()
    canvas.drawPath(path, paint)
  }
}
