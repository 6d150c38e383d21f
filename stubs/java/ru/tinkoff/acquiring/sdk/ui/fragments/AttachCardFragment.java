// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The SDK's attach-card screen. This stand-in attaches no card. */
public class AttachCardFragment extends Fragment {
    /** The screen's attach tap: with no card service here, nothing happens. */
    public static void y(AttachCardFragment fragment, View view) {
    }

    /**
     * The screen's load-state observer (its progress). The state's type is left open so that
     * the SDK's LoadState (another stand-in) is taken as it is; this screen shows no progress.
     */
    public static <S> void A(AttachCardFragment fragment, S state) {
    }
}
