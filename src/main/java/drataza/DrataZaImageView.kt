package drataza

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import cutter.Circle
import cutter.CutoutLayoutListener
import cutter.CutoutTouchListener
import timber.log.Timber as Logger2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Image view that darkens everything outside a centered circle and can crop the bitmap under that
 * circle.
 */
class DrataZaImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    private val cutout = DrataZaState().apply {
        // Placeholder only; init replaces it with 40% of the shorter display side.
        radius = 400
    }

    init {
        // Throughout this class, we assume a fixed scale type
        scaleType = ImageView.ScaleType.MATRIX

        // Compute the default radius
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        // For example, a 1080x1920 display gives a radius of 432, so the circle spans 80% of the
        // shorter side.
        cutout.radius = (min(size.x, size.y) * 0.4f).roundToInt()

        // Initialize the mask if we have an image
        if (drawable != null) {
            // Width and height are still zero here, so the mask is built only once layout has run.
            viewTreeObserver.addOnGlobalLayoutListener(CutoutLayoutListener(this))
        }
    }

    /**
     * Rebuilds the circle, overlay and image matrix from the current view size. Call it after
     * layout, or the circle sits at 0,0.
     */
    fun updateMask() {
        // Get the view bounds
        val width = this.width
        val height = this.height
        cutout.width = width
        cutout.height = height

        // Initialize the mask
        val x = width / 2
        val y = height / 2
        // Must be set before MaskShape is created, because its init dereferences circle with !!.
        cutout.circle = Circle(x, y, cutout.radius)

        // Create the cookie cutter
        cutout.mask = cutout.MaskShape()

        // Outline paints (not used for drawing)
        val ringPaint = Paint()
        ringPaint.isAntiAlias = true
        ringPaint.color = Color.WHITE
        ringPaint.strokeWidth = 5f
        ringPaint.style = Paint.Style.STROKE

        val ringBrush = Paint()
        ringBrush.isAntiAlias = true
        ringBrush.color = Color.WHITE
        ringBrush.strokeWidth = 5f
        ringBrush.style = Paint.Style.STROKE

        // Compute the appropriate scale
        val bm = getBitmap()
        if (bm != null) {
            val mask = cutout.circle
            if (mask != null) {
                val vertical = RectF(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
                val horizontal = if (mask != null) {
                    if (bm.width > bm.height) {
                        // Scale so the bitmap's shorter side equals the circle diameter. For
                        // example, a 2000x1000 bitmap with radius 400 gives scale 0.8, a scaled
                        // width of 1600, and clipDelta 260 in a 1080-wide view.
                        val scale = 2f * mask.radius / bm.height
                        val clipDelta = (bm.width * scale - this.width) / 2
                        RectF(
                            -clipDelta,
                            (mask.y - mask.radius).toFloat(),
                            clipDelta + this.width,
                            (mask.y + mask.radius).toFloat()
                        )
                    } else {
                        val scale = 2f * mask.radius / bm.width
                        val clipDelta = (bm.height * scale - this.height) / 2
                        RectF(
                            (mask.x - mask.radius).toFloat(),
                            -clipDelta,
                            (mask.x + mask.radius).toFloat(),
                            clipDelta + this.height
                        )
                    }
                } else null
                // The target rect has the same aspect ratio as the scaled bitmap, so CENTER fills
                // it exactly.
                // getImageMatrix may hand out a copy, so the new matrix is set rather than changed
                // in place.
                imageMatrix = Matrix().apply { setRectToRect(vertical, horizontal!!, Matrix.ScaleToFit.CENTER) }
                invalidate()
            }
        }

        // Set the touch listener
        val matrix = imageMatrix
        setOnTouchListener(CutoutTouchListener(cutout, matrix))
    }

    fun getBitmap(): Bitmap? {
        // Flatten the image into a single bitmap
        val drawable = drawable
        return when {
            drawable is LayerDrawable -> {
                // A layered image is flattened at view size, so its bitmap uses view pixels rather
                // than source pixels.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                bitmap
            }
            drawable is BitmapDrawable -> (getDrawable() as? BitmapDrawable)?.bitmap
            else -> null
        }
    }

    fun getCroppedBitmap(): Bitmap? {

        // Flatten the image into a single bitmap
        val bitmap = getBitmap() ?: return null

        // Compute the crop parameters
        val matrix = imageMatrix
        // Matrix values are row-major 3x3: index 0 is scale X, 2 is translate X and 5 is translate
        // Y.
        val parms = FloatArray(9)
        matrix.getValues(parms)
        val xOffset = parms[2]
        val yOffset = parms[5]
        val xScale = parms[0]
        val mask = cutout.circle
        // The circle diameter in bitmap pixels. xScale serves both axes because the matrix scales
        // uniformly; radius 400 at scale 0.8 gives 1000.
        val sz = if (mask != null) (2 * mask.radius / xScale) else null
        // Offsets are clamped at the bitmap origin. createBitmap throws if the square runs past
        // the bitmap edge.
        val sy = if (mask != null) (max(mask.y - mask.radius - yOffset, 0f) / xScale).roundToInt() else null
        val sx = if (mask != null) (max(mask.x - mask.radius - xOffset, 0f) / xScale).roundToInt() else null

        Logger2.i("x: $sx y: $sy size: $sz")

        // Create the actual crop bitmap
        return if (sx != null && sy != null && sz != null) {
            Bitmap.createBitmap(bitmap, sx, sy, sz.roundToInt(), sz.roundToInt())
        } else {
            null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the mask
        cutout.circle ?: return
        val path = cutout.mask?.path
        val paint = cutout.mask?.paint
        if (path != null && paint != null) {
            canvas.drawPath(path, paint)
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // A new image needs a new matrix and mask. Before layout these wait for the view size.
        updateMaskWhenSized()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateMaskWhenSized()
    }

    /** Rebuilds the mask now, or once layout has given the view a size. */
    private fun updateMaskWhenSized() {
        if (width == 0 || height == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(CutoutLayoutListener(this))
        } else {
            updateMask()
        }
    }

}
