package app.panel.inject;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.privatix.taxiritm.ui.main.orderstate.panel.WaitPanelFragment;

/**
 * All state lives on the fragment; this handler keeps none of its own.
 */
public final class WaitPanelCancelClick implements Function1<Object, Object> {
    public final WaitPanelFragment fragment;

    public WaitPanelCancelClick(WaitPanelFragment waitPanelFragment) {
        this.fragment = waitPanelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        WaitPanelFragment waitPanelFragment = this.fragment;
        // Only reacts to the first click; afterwards the label is greyed out and the view disabled
        if (!waitPanelFragment.waiting) {
            // Set before onCancelClick, so a throwing presenter call still blocks repeat clicks.
            waitPanelFragment.waiting = Boolean.TRUE;
            waitPanelFragment.presenter.onCancelClick();
            waitPanelFragment.binding.cancelButton.setTextColor(waitPanelFragment.getResources().getColor(android.R.color.darker_gray));
            view.setEnabled(false);
        }
        return null;
    }
}
