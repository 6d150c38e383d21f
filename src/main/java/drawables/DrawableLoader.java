package drawables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * Класс предназначен для загрузки ресурсного изображения через общий менеджер изображений.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableLoader {
    /**
     * Every call goes through the shared AppCompatDrawableManager instance, so all loads use that one
     * manager.
     */
    public static Drawable loadDrawable(Context context, int drawableId) {
        return AppCompatDrawableManager.get().getDrawable(context, drawableId);
    }
}
