// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.adapters;

import android.view.View;

/** The SDK's bank list for fast payments; a bank row's tap does nothing here (no bank app). */
public class SbpBanksListAdapter {
    public static void onBankClick(SbpBanksListAdapter adapter, String bankPackage, View view) {
    }
}
