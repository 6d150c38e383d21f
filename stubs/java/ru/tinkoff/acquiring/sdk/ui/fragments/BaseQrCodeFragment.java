// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The SDK's QR-code payment screen. This stand-in shows no QR code and pays nothing. */
public abstract class BaseQrCodeFragment extends Fragment {
    /** The screen's button tap: with no QR payment here, nothing happens. */
    public static void B(BaseQrCodeFragment fragment, View view) {
    }
}
