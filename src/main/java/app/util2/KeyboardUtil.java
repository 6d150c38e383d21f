/*
 * Hides the soft keyboard for the window that holds a given view, after clearing that view's
 * focus.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

public final class KeyboardUtil {

    public static void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // getSystemService can return null; then the keyboard is left alone and nothing is logged.
        if (inputManager != null) {
            Timber.tag("KeyboardUtil").d("Call to hide keyboard");
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
