// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.activities;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import ru.tinkoff.acquiring.sdk.models.ScreenState;

/** The SDK's see-through host of its payment steps. No payment is made here: any state closes it unpaid. */
public class TransparentActivity extends AppCompatActivity {
    public static void o(TransparentActivity activity, ScreenState state) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
