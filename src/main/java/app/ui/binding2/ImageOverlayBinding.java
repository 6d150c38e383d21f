/*
 * Declares an abstract binding base holding an image view and two nested bindings, one for header
 * content and one for a footer, stored as given with one observable slot reserved.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ContentRelativeBinding headerBinding;
    public final LottieHolderBinding footerBinding;

    public ImageOverlayBinding(Object component, View view, ImageView firstElement, ContentRelativeBinding second, LottieHolderBinding fourth) {
        super(component, view, 1);
        this.imageView = firstElement;
        this.headerBinding = second;
        this.footerBinding = fourth;
    }

}
