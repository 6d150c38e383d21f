/*
 * Handles focus changes for one of two kinds of owner, selected by an integer kind: kind 0
 * forwards the owner, view and focus flag to AcqTextInputLayout.onInputFocusChange.
 */
package ru.tinkoff.acquiring.sdk.smartfield;

import android.view.View;


public final class FocusChangeDelegate implements View.OnFocusChangeListener {
    // Selects which owner handles the focus change
    public final int kind;
    public final Object owner;

    public FocusChangeDelegate(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AcqTextInputLayout.onInputFocusChange((AcqTextInputLayout) owner, view, hasFocus);
                return;
            default:
                // Any other kind treats the owner as FieldFocusState, ignores the view and focus
                // flag, and passes the result of its u() into its t().
                FieldFocusState delegate = (FieldFocusState) owner;
                delegate.t(delegate.u());
                return;
        }
    }
}
