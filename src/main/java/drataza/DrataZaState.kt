/*
 * Holds the crop state shared by DrataZaImageView: view size, radius, circle and mask. MaskShape
 * is an inner class, so it reads width, height and circle when it is built. The circle must be set
 * first, and a size change needs a new MaskShape.
 */
package drataza

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import cutter.Circle

class DrataZaState {

    var radius: Int = 0
    var circle: Circle? = null
    var width: Int = 0
    var height: Int = 0
    var mask: MaskShape? = null

    inner class MaskShape {
        val path = Path()
        val paint: Paint

        init {
            // Dark overlay over the whole view with a circular hole
            path.fillType = Path.FillType.EVEN_ODD
            // With EVEN_ODD, the rectangle plus the circle fill the rectangle minus the circle.
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addCircle(circle!!.x.toFloat(), circle!!.y.toFloat(), circle!!.radius.toFloat(), Path.Direction.CW)
            paint = Paint()
            paint.color = Color.parseColor("#AA000000")
        }
    }

}
