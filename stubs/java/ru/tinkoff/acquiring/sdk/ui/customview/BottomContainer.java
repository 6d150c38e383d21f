// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The SDK's bottom container; its deferred step shows it. */
public class BottomContainer extends FrameLayout {
    public BottomContainer(Context context) {
        super(context);
    }

    public BottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(BottomContainer container) {
        container.setVisibility(VISIBLE);
    }

    /** A tap on the container hides it. */
    public static void c(BottomContainer container, View view) {
        container.setVisibility(GONE);
    }
}
