// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.fragments;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.tinkoff.acquiring.sdk.models.ScreenState;

/**
 * The SDK's confirmation of a card by a held amount. No card is confirmed here: a state or a tap
 * closes its screen unpaid.
 */
public class LoopConfirmationFragment extends Fragment {
    public static void y(LoopConfirmationFragment fragment, ScreenState state) {
        close(fragment);
    }

    public static void z(LoopConfirmationFragment fragment, View view) {
        close(fragment);
    }

    private static void close(LoopConfirmationFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
