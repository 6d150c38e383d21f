package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters for images: the data bindings call them to show a picture from its address.
 */
public final class TextViewBindings {

    private TextViewBindings() {
    }

    /** Loads the picture at url into view; a null url clears it. */
    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** The account's avatar at url, loaded as setImageUrl does. */
    public static void setAvatar(ImageView view, String url) {
        setImageUrl(view, url);
    }
}
