// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The SDK's loading, content and error dialog; its primary button runs the action it was given. */
public class PaymentLCEDialogFragment extends DialogFragment {
    /** Told when the dialog's view is created. */
    public interface OnViewCreated {
        void invoke(PaymentLCEDialogFragment fragment);
    }

    public static void onPrimaryButtonClick(Function0<Unit> action, View view) {
        action.invoke();
    }
}
