// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ru.tinkoff.acquiring.sdk.cardscanners.delegate.CardScannerWrapper;

/** The SDK's clear-or-scan button beside a text field. */
public final class BaubleClearOrScanButton {
    private BaubleClearOrScanButton() {
    }

    /** Scan click: there is no camera card scan here, so the tap starts nothing. */
    public static void a(CardScannerWrapper scanner, View view) {
    }

    /** Clear click: empties the first text input the field holds. */
    public static void b(AcqTextFieldView field, View view) {
        for (int i = 0; i < field.getChildCount(); i++) {
            View child = field.getChildAt(i);
            if (child instanceof ViewGroup && !(child instanceof EditText)) {
                for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                    View inner = ((ViewGroup) child).getChildAt(j);
                    if (inner instanceof EditText) {
                        ((EditText) inner).setText("");
                        return;
                    }
                }
            } else if (child instanceof EditText) {
                ((EditText) child).setText("");
                return;
            }
        }
    }
}
