// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.smartfield;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The SDK's input layout: its label fades with the animator and follows the input's focus. */
public class AcqTextInputLayout extends FrameLayout {
    public AcqTextInputLayout(Context context) {
        super(context);
    }

    public AcqTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onAnimatorUpdate(AcqTextInputLayout layout, ValueAnimator animator) {
        layout.setAlpha((Float) animator.getAnimatedValue());
    }

    public static void onInputFocusChange(AcqTextInputLayout layout, View input, boolean hasFocus) {
        layout.setSelected(hasFocus);
    }
}
