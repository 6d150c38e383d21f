// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The main form's primary button; a click runs the action it was given. */
public class PrimaryButtonComponent {
    public static void onButtonClick(Function0<Unit> action, View view) {
        action.invoke();
    }
}
