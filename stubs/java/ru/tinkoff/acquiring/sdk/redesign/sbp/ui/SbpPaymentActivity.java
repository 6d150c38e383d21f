// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's fast-payment screen: choosing a bank closes it (no bank app is opened here). */
public class SbpPaymentActivity extends AppCompatActivity {

    public static class VH {
        public static void onBankClick(SbpPaymentActivity activity, String bankPackage, View view) {
            if (activity != null) activity.finish();
        }
    }
}
