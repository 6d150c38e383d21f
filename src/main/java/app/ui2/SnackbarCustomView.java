/*
 * Builds, once in the constructor, a long-duration snackbar on the anchor view whose stock message
 * and action are made invisible and covered by an inflated custom layout, and registers itself as
 * the snackbar's callback. The messageView field keeps the custom layout's text view so callers
 * can fill in the text.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCustomView extends Snackbar.Callback {

    public final View anchorView;

    public Snackbar snackbar;

    public TextView messageView;

    public SnackbarCustomView(View anchorView) {
        this.anchorView = anchorView;
        // createSnackbar also assigns messageView, so that field is only set once this call
        // returns.
        snackbar = createSnackbar();
    }

    @Override
    public final void onShown(Snackbar transientBottomBar) {
        // Nothing to do.
    }

    @Override
    public final void onDismissed(Snackbar transientBottomBar, int event) {
        // Nothing to do.
    }

    public final Snackbar createSnackbar() {

        View customView = LayoutInflater.from(anchorView.getContext())
                .inflate(2131558727, null, false);

        messageView = customView.findViewById(2131362599);

        Snackbar snackbar = Snackbar.make(
                anchorView, "", Snackbar.LENGTH_LONG
        );

        Snackbar.SnackbarLayout snackBarView = ((Snackbar.SnackbarLayout) snackbar.getView());

        // Hide the default message and action so that only the custom view is shown.
        TextView snackMessage = (TextView) (snackBarView)
                .findViewById(2131362929);
        Button snackButton = (Button) (snackBarView).findViewById(2131362928);

        // INVISIBLE rather than GONE keeps the stock views taking up layout space.
        snackMessage.setVisibility(View.INVISIBLE);
        snackButton.setVisibility(View.INVISIBLE);

        // Index 0 places the custom view before the stock children.
        snackBarView.addView(customView, 0);

        // Removing before adding keeps this object registered at most once.
        snackbar.removeCallback(this);
        snackbar.addCallback(this);

        return snackbar;

    }

}
