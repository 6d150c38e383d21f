/*
 * Shows the image whose Uri arrives as EXTRA_IMAGE_URI in a cutout view, then lets the user either
 * save the cropped part or leave. Without that extra the activity finishes at once.
 */
package com.privatix.taxiritm.ui.common

import ui.base.HiltBaseActivity
import app.ui.binding2.ToolbarSheetBinding2
import clicks.ClickListenerWrapper
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.privatix.taxiritm.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickImageActivity : HiltBaseActivity() {
    lateinit var binding: ToolbarSheetBinding2
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_image)
        val extraIntentImageUri = intent?.getParcelableExtra<Uri>("EXTRA_IMAGE_URI")
        if (extraIntentImageUri != null) {
            Glide.with(binding.cutoutImage)
                // as a bitmap, so the view sets its cutout circle (setImageBitmap) around it
                .asBitmap()
                .load(extraIntentImageUri)
                .into(binding.cutoutImage)
        } else {
            // Finishing here leaves the result unset, so the caller gets the default canceled
            // result.
            finish()
        }
        binding.negativeButton.setOnClickListener(ClickListenerWrapper {
            // Saving runs in an IO-dispatched coroutine, and that coroutine finishes the activity
            // itself with the RESULT_FILE extra.
            CoroutineScope(Dispatchers.IO).launch {
                saveCroppedImage()
            }
        })
        // Both of these exits finish without setting a result.
        binding.positiveButton.setOnClickListener(ClickListenerWrapper { finish() })
        binding.toolbar.setOnClickListener(ClickListenerWrapper { finish() })
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
