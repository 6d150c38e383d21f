/*
 * A RelativeLayout with two public ImageView fields, each paired with an int index. The fields
 * stay null and zero until set from outside.
 */
package ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class DualImageLayout extends RelativeLayout {
    public ImageView endImage;
    public int endIndex;

    public ImageView startImage;
    public int startIndex;

    public DualImageLayout(Context context) {
        super(context);
    }
}
