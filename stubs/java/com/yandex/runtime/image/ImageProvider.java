// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.runtime.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/** An image for the map: either a bitmap or a drawable resource. */
public final class ImageProvider {

    private final Bitmap bitmap;
    private final Resources resources;
    private final int resourceId;

    private ImageProvider(Bitmap bitmap, Resources resources, int resourceId) {
        this.bitmap = bitmap;
        this.resources = resources;
        this.resourceId = resourceId;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap, null, 0);
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider(null, context.getResources(), resourceId);
    }
}
