package app.adapters;

import android.view.View;

/**
 * A spinner choice as the profile form's listeners take it: the chosen position and the row's
 * view, which may be null.
 */
public interface ItemSelectedListener {
    void onItemSelected(int position, View view);
}
