package app.ui.adapters

import android.widget.ImageView
import images.TextViewBindings

/**
 * Binding adapter for images: the drawer header's binding shows the picture at an address with it,
 * loaded as the other bindings' pictures are.
 */
object ImageAdapter {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        TextViewBindings.setImageUrl(view, url)
    }
}
