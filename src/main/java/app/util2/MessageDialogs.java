/*
 * Builds, without showing it, an information dialog for a message that can be closed only through
 * its OK button.
 */
package app.util2;

import android.app.AlertDialog;
import android.content.Context;

import com.privatix.taxiritm.R;

public final class MessageDialogs {

    public static AlertDialog createMessageDialog(Context context, String message) {
        // A null OK listener still dismisses the dialog when the button is tapped.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_information)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
