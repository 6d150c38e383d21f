package drawables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import resources.DrawableManager;

/**
 * Класс предназначен для загрузки ресурсного изображения через общий менеджер изображений.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableLoader {
    /**
     * Every call goes through the shared DrawableManager instance, so all loads use that one
     * manager.
     */
    public static Drawable loadDrawable(Context context, int drawableId) {
        return DrawableManager.getInstance().getDrawable(context, drawableId);
    }
}
