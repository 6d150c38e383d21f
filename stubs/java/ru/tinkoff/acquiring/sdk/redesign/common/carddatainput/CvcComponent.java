// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.common.carddatainput;

import android.view.View;

import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

/** The CVC field's component; the field is marked while it has focus. */
public class CvcComponent {
    public static void onCvcFocusChange(CvcComponent component, AcqTextFieldView field, View view, boolean hasFocus) {
        field.setSelected(hasFocus);
    }

    public static void onCvcClick(CvcComponent component, View view) {
        view.requestFocus();
    }
}
