// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Base of the SDK's screens: its error dialog's button closes the dialog, then runs the callback. */
public class BaseAcquiringActivity extends AppCompatActivity {
    public static void onErrorDialogClick(Function0<Unit> callback, DialogInterface dialog, int which) {
        if (dialog != null) dialog.dismiss();
        if (callback != null) callback.invoke();
    }
}
