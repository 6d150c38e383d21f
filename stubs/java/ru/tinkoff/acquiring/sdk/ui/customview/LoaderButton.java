// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The SDK's button that shows a progress state. */
public class LoaderButton extends FrameLayout {
    public LoaderButton(Context context) {
        super(context);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
