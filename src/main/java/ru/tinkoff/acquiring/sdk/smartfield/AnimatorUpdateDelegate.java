/*
 * Forwards each ValueAnimator frame to a static update handler for the stored view, picked by an
 * integer kind: 0 sends it to AcqTextInputLayout.onAnimatorUpdate, and anything else sends it to
 * EditCard.onAnimatorUpdate.
 */
package ru.tinkoff.acquiring.sdk.smartfield;

import android.animation.ValueAnimator;
import android.view.View;

import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard;

public final class AnimatorUpdateDelegate implements ValueAnimator.AnimatorUpdateListener {
    // Selects which view handles the update
    public final int kind;
    public final View view;

    public AnimatorUpdateDelegate(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                // The view must match the type for its kind, or this cast throws
                // ClassCastException on the first animation frame.
                AcqTextInputLayout.onAnimatorUpdate((AcqTextInputLayout) view, valueAnimator);
                return;
            default:
                EditCard.onAnimatorUpdate((EditCard) view, valueAnimator);
                return;
        }
    }
}
