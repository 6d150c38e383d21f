/*
 * Forwards focus changes from a view to the static CvcComponent.onCvcFocusChange, together with
 * the component and text field stored at construction.
 */
package ru.tinkoff.acquiring.sdk.redesign.common.carddatainput;

import android.view.View;

import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class CvcFocusListener implements View.OnFocusChangeListener {
    public final CvcComponent cvcComponent;
    public final AcqTextFieldView textFieldView;

    public CvcFocusListener(AcqTextFieldView acqTextFieldView, CvcComponent cvcComponent) {
        this.cvcComponent = cvcComponent;
        this.textFieldView = acqTextFieldView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Passes the stored component and field first, then the view that fired and its new focus
        // flag.
        CvcComponent.onCvcFocusChange(this.cvcComponent, this.textFieldView, v, hasFocus);
    }
}
