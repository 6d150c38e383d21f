package ru.tinkoff.acquiring.sdk.redesign.dialog;

import android.view.View;

import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.PrimaryButtonComponent;
import x9.a_2;

/**
 * Only kind 0 goes to the dialog fragment. Every other kind, including negative ones, goes to the
 * primary button component with the same target.
 */
public final class DialogClickListener implements View.OnClickListener {
    // Selects which owner handles the click
    public final int kind;
    public final a_2 target;

    public DialogClickListener(a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        a_2 target = this.target;
        switch (kind) {
            case 0:
                PaymentLCEDialogFragment.onPrimaryButtonClick(target, view);
                return;
            default:
                PrimaryButtonComponent.onButtonClick(target, view);
                return;
        }
    }
}
