package j6;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import app.animation2.DynamicAnimation;

/**
 * The property that every {@link DynamicAnimation} animates: the target view's vertical
 * translation, in pixels.
 */
public final class SpringConstants {

	public static final FloatPropertyCompat<Object> ANIMATED_PROPERTY = new DynamicAnimation.ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setTranslationY(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getTranslationY();
		}
	};

	private SpringConstants() {
	}
}
