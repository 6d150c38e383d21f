package snackbars;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the snackbar hides it.
 */
public final class SnackbarTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setVisibility(View.GONE);
        }
        return true;
    }
}
