package base

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the bitmap as a JPEG into the app's cache folder and returns the file (the cropped avatar
 * PickImageActivity hands back). Blocking: call it off the main thread.
 */
@Suppress("FunctionName")
fun SaveBitmap(context: Context, bitmap: Bitmap): File {
    val file = File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
    }
    return file
}
