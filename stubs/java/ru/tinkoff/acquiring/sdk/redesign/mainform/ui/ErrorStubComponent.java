// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui;

import android.view.View;

/** The main payment form's error stub; nothing is retried here, so its button does nothing. */
public class ErrorStubComponent {
    public static void a(ErrorStubComponent component, View view) {
    }
}
