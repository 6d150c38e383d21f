package G;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import M.l_2;

/**
 * Stand-in for the typeface builder emoji2's font-request loader calls (app.pager.TaskRunnable
 * task 2): a.b(context, fonts, style) builds the typeface through androidx.core's TypefaceCompat.
 */
public final class e_2 {
    public static final e_2 a = new e_2();

    public Typeface b(Context context, l_2[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
