// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's "no bank apps for the Faster Payments System" screen: each of its buttons closes it unpaid. */
public class SbpNoBanksStubActivity extends AppCompatActivity {
    public static void k(SbpNoBanksStubActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public static void l(SbpNoBanksStubActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
