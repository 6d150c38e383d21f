// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The SDK's edit text inside an AcqTextInputLayout. */
public class AcqEditText extends EditText {
    public AcqEditText(Context context) {
        super(context);
    }

    public AcqEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
