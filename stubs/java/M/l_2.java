package M;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for the font provider's answer for one font as emoji2's font-request loader reads it
 * (emoji2 is not a dependency here; app.pager.TaskRunnable task 2 is that loader's merged task):
 * the androidx.core FontInfo with a, its file's uri, and e, its result code (0 is OK).
 */
public final class l_2 {
    public final FontsContractCompat.FontInfo info;
    public final Uri a;
    public final int e;

    public l_2(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.a = info.getUri();
        this.e = info.getResultCode();
    }
}
