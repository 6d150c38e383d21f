// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The SDK's text field: a frame that holds the field's input layout. */
public class AcqTextFieldView extends FrameLayout {
    public AcqTextFieldView(Context context) {
        super(context);
    }

    public AcqTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
