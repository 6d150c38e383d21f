/*
 * Dispatches a view click to one of two static handlers by an integer kind, passing an untyped
 * target and state that are cast to the types the chosen handler expects. Kind 0 casts them to
 * PaymentStatusSheet and PaymentStatusSheetState, and every other kind casts them to
 * ChosenCardComponent and CardChosenModel.
 */
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import android.view.View;

import ru.tinkoff.acquiring.sdk.redesign.payment.model.CardChosenModel;
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.ChosenCardComponent;

public final class PaymentSheetClickListener implements View.OnClickListener {
    // Selects which owner handles the click
    public final int kind;
    public final Object state;
    public final Object target;

    public PaymentSheetClickListener(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object state = this.state;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The constructor accepts any Object, so a target or state of the wrong type for
                // the kind only throws ClassCastException here, when the click happens.
                PaymentStatusSheet.onStatusButtonClick((PaymentStatusSheet) target, (PaymentStatusSheetState) state, view);
                return;
            default:
                ChosenCardComponent.onChosenCardClick((ChosenCardComponent) target, (CardChosenModel) state, view);
                return;
        }
    }
}
