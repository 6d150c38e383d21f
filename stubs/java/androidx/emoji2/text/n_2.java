package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's emoji metadata repository (emoji2 is not a dependency here): the emoji font
 * and its metadata, as app.pager.TaskRunnable task 2 builds it for the loader's callback.
 */
public final class n_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public n_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
