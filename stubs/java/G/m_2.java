package G;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

/**
 * Stand-in for the font-file reader emoji2's font-request loader calls (app.pager.TaskRunnable
 * task 2): e(context, uri) maps the font file through androidx.core's TypefaceCompatUtil; null when
 * it can't be opened.
 */
public final class m_2 {
    private m_2() {
    }

    public static ByteBuffer e(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
