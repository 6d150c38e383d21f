/*
 * Routes a view click and a stored callback to one of two static handlers, chosen by an integer
 * kind fixed at construction: kind 0 goes to PaymentLCEDialogFragment.onPrimaryButtonClick, and
 * any other value goes to PrimaryButtonComponent.onButtonClick.
 */
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import android.view.View;

import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.PrimaryButtonComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which owner handles the click
    public final int kind;
    public final Function0<Unit> target;

    public DialogClickListener(Function0<Unit> target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Function0<Unit> target = this.target;
        switch (kind) {
            case 0:
                PaymentLCEDialogFragment.onPrimaryButtonClick(target, view);
                return;
            // Every kind other than 0, negative values included, ends up here.
            default:
                PrimaryButtonComponent.onButtonClick(target, view);
                return;
        }
    }
}
