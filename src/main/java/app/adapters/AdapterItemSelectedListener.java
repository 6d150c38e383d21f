package app.adapters;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands an AdapterView's item selection on to an ItemSelectedListener as position and view; a
 * cleared selection is not reported.
 */
public final class AdapterItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ItemSelectedListener listener;

    public AdapterItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(position, view);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
