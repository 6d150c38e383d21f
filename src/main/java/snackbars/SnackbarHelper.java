package snackbars;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A long snackbar on a view whose text is set through messageView; create() makes a fresh one
 * when the current one is already showing.
 */
public final class SnackbarHelper {
    public final View view;
    public TextView messageView;
    public Snackbar snackbar;

    public SnackbarHelper(View view) {
        this.view = view;
        this.snackbar = create();
    }

    public Snackbar create() {
        Snackbar created = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        messageView = created.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        return created;
    }
}
