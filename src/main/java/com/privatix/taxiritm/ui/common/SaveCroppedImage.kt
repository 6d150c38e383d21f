/*
 * Writes the cropped cutout to a file off the main thread, hands it back under RESULT_FILE with
 * RESULT_OK, then finishes.
 */
package com.privatix.taxiritm.ui.common

import base.SaveBitmap
import logging.Logger2
import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PickImageActivity.saveCroppedImage() {
    // When no crop is available, nothing is saved and the activity stays open.
    val croppedBitmap = binding.cutoutImage.getCroppedBitmap() ?: return
    val file = withContext(Dispatchers.IO) {
        SaveBitmap(this@saveCroppedImage, croppedBitmap)
    }
    Logger2.debug(file.toString())
    setResult(Activity.RESULT_OK, Intent().apply { putExtra("RESULT_FILE", file) })
    finish()
}
