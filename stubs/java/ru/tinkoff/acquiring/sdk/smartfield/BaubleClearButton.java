// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** The clear button inside an SDK text field. */
public class BaubleClearButton {
    /** A tap on the button empties the field's text inputs. */
    public static void a(AcqTextFieldView field, View view) {
        clear(field);
    }

    private static void clear(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(null);
            } else if (child instanceof ViewGroup) {
                clear((ViewGroup) child);
            }
        }
    }
}
