// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.customview.editcard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The SDK's card entry view: it redraws on its animator and on its deferred step. */
public class EditCard extends FrameLayout {
    public EditCard(Context context) {
        super(context);
    }

    public EditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void j(EditCard editCard) {
        editCard.requestLayout();
    }

    public static void onAnimatorUpdate(EditCard editCard, ValueAnimator animator) {
        editCard.invalidate();
    }
}
