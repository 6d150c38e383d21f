// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.cardscanners.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's NFC card scan screen; its close button ends it. */
public class AsdkNfcScanActivity extends AppCompatActivity {
    public static void m(AsdkNfcScanActivity activity, View view) {
        activity.finish();
    }
}
