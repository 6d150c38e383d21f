package app.animation2;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.ArrayList;

import j6.SpringConstants;

/**
 * Base class of the physics-based animations. It keeps the animated target, property, value and
 * velocity, advances the animation on every frame and notifies its update listeners on every
 * applied value and its end listeners when the animation ends.
 *
 * <T> the subclass of DynamicAnimation.
 */
@SuppressWarnings("UnusedReturnValue")
public abstract class DynamicAnimation<T extends DynamicAnimation<T>>
		implements AnimationHandler.AnimationFrameCallback {

	/**
	 * A float property of a {@link View}. Subclasses provide the getter and setter for the
	 * property.
	 */
	public abstract static class ViewProperty extends FloatPropertyCompat<Object> {
		public ViewProperty() {
			super(null);
		}
	}

	/**
	 * The "scaleX" property, read and written through {@link View#getScaleX()} and
	 * {@link View#setScaleX(float)}.
	 */
	public static final ViewProperty SCALE_X = new ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setScaleX(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getScaleX();
		}
	};

	/**
	 * The "scaleY" property, read and written through {@link View#getScaleY()} and
	 * {@link View#setScaleY(float)}.
	 */
	public static final ViewProperty SCALE_Y = new ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setScaleY(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getScaleY();
		}
	};

	/**
	 * The "rotation" property, read and written through {@link View#getRotation()} and
	 * {@link View#setRotation(float)}.
	 */
	public static final ViewProperty ROTATION = new ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setRotation(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getRotation();
		}
	};

	/**
	 * The "rotationX" property, read and written through {@link View#getRotationX()} and
	 * {@link View#setRotationX(float)}.
	 */
	public static final ViewProperty ROTATION_X = new ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setRotationX(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getRotationX();
		}
	};

	/**
	 * The "rotationY" property, read and written through {@link View#getRotationY()} and
	 * {@link View#setRotationY(float)}.
	 */
	public static final ViewProperty ROTATION_Y = new ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setRotationY(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getRotationY();
		}
	};

	/**
	 * The "alpha" property, read and written through {@link View#getAlpha()} and
	 * {@link View#setAlpha(float)}.
	 */
	public static final ViewProperty ALPHA = new ViewProperty() {
		@Override
		public final void setValue(Object object, float value) {
			((View) object).setAlpha(value);
		}

		@Override
		public final float getValue(Object object) {
			return ((View) object).getAlpha();
		}
	};

	public static final class MotionState {
		public float position;
		public float velocity;
	}

	// The animated object and its animated property.
	public final Object target;
	public final FloatPropertyCompat<Object> property;

	public float velocity = 0;
	/**
	 * The first frame applies this value unchanged, before any spring step.
	 */
	public float value = Float.MAX_VALUE;

	// Cleared when the animation ends.
	public boolean started = false;
	// If true, the animation is an ongoing animation. If false, the animation is done.
	public boolean running = false;

	/**
	 * Smallest visible change of the animated property, chosen from the property.
	 */
	public final float minVisibleChange;

	/**
	 * Fixed at -Float.MAX_VALUE, so the clamps only turn -Infinity into -Float.MAX_VALUE and
	 * +Infinity into Float.MAX_VALUE. NaN passes through both clamps.
	 */
	public final float minValue;
	public long lastUpdateTime = 0;
	public final ArrayList<EndListener> endListeners = new ArrayList<>();
	public final ArrayList<UpdateListener> updateListeners = new ArrayList<>();

	/**
	 * Creates a DynamicAnimation instance that animates the given target.
	 *
	 * @param target the object whose property is to be animated
	 */
	public DynamicAnimation(Object target) {
		// The property is always SpringConstants.ANIMATED_PROPERTY, never a constructor argument,
		// and minVisibleChange follows from it.
		FloatPropertyCompat<Object> property = SpringConstants.ANIMATED_PROPERTY;
		this.target = target;
		this.property = property;
		minValue = -Float.MAX_VALUE;
		if (property == ROTATION || property == ROTATION_X || property == ROTATION_Y) {
			// Rotation is in degrees, so the smallest change is 0.1 degree.
			minVisibleChange = 0.1f;
		} else if (property == ALPHA) {
			// 1/256 is about 0.0039, one of 256 steps between 0 and 1.
			minVisibleChange = 1f / 256f;
		} else if (property == SCALE_X || property == SCALE_Y) {
			minVisibleChange = 1f / 256f;
		} else {
			// Any other property.
			minVisibleChange = 1f;
		}
	}

	/**
	 * Advances the spring by the time since the last frame, applies the new value and returns
	 * whether the animation is done.
	 */
	@Override
	public final boolean doAnimationFrame(long frameTime) {
		// A lastUpdateTime of 0 means not yet running. endAnimationInternal resets it, so every
		// restart begins with a frame that records the time and takes no spring step.
		if (lastUpdateTime == 0) {
			// First frame. need to set current time.
			lastUpdateTime = frameTime;
			applyValue(value);
			return false;
		}
		long deltaT = frameTime - lastUpdateTime;
		lastUpdateTime = frameTime;

		// Every subclass has to be a SpringAnimation; any other subclass throws ClassCastException
		// here.
		SpringAnimation springAnimation = (SpringAnimation) this;
		boolean finished;
		if (springAnimation.endRequested) {
			// Jump straight to the final position.
			float pendingPosition = springAnimation.pendingPosition;
			// Float.MAX_VALUE means no pending position. A pending position is adopted first, so
			// the jump lands on the latest target.
			if (pendingPosition != Float.MAX_VALUE) {
				springAnimation.spring.finalPosition = pendingPosition;
				springAnimation.pendingPosition = Float.MAX_VALUE;
			}
			value = (float) springAnimation.spring.finalPosition;
			velocity = 0.0f;
			springAnimation.endRequested = false;
			finished = true;
		} else {
			if (springAnimation.pendingPosition != Float.MAX_VALUE) {
				// Advance half of the frame towards the old final position and the other half
				// towards the pending one.
				long halfDeltaT = deltaT / 2L;
				MotionState state = springAnimation.spring.computeState(value, velocity, halfDeltaT);
				springAnimation.spring.finalPosition = springAnimation.pendingPosition;
				springAnimation.pendingPosition = Float.MAX_VALUE;
				// computeState returns the spring's shared output object. Its fields are read as
				// arguments before this call overwrites them.
				state = springAnimation.spring.computeState(state.position, state.velocity, halfDeltaT);
				value = state.position;
				velocity = state.velocity;
			} else {
				MotionState state = springAnimation.spring.computeState(value, velocity, deltaT);
				value = state.position;
				velocity = state.velocity;
			}
			value = Math.max(value, minValue);
			value = Math.min(value, Float.MAX_VALUE);
			SpringForce spring = springAnimation.spring;
			// Settled only when both velocity and displacement are under their thresholds. It then
			// snaps to the exact final position with zero velocity.
			if (Math.abs(velocity) < spring.velocityThreshold
					&& Math.abs(value - (float) spring.finalPosition) < spring.valueThreshold) {
				value = (float) springAnimation.spring.finalPosition;
				velocity = 0.0f;
				finished = true;
			} else {
				finished = false;
			}
		}

		// Clamped again because the endRequested branch skips the first clamp.
		value = Math.min(value, Float.MAX_VALUE);
		value = Math.max(value, minValue);

		applyValue(value);

		if (finished) {
			// Runs before returning, so end listeners fire after the handler entry has been nulled
			// out.
			endAnimationInternal();
		}
		return finished;
	}

	/**
	 * Writes the property first, then notifies the non-null update listeners. Null entries are
	 * pruned only after the loop.
	 */
	public final void applyValue(float value) {
		property.setValue(target, value);
		for (int i = 0; i < updateListeners.size(); i++) {
			if (updateListeners.get(i) != null) {
				updateListeners.get(i).onUpdate();
			}
		}
		removeNullEntries(updateListeners);
	}

	/**
	 * End listener that will be called back when an animation ends and the animation has already
	 * been removed from the animation handler.
	 */
	public interface EndListener {
		/**
		 * Called when the animation of which the callback is registered with ends.
		 */
		void onEnd();
	}

	/**
	 * Update listener that will be called back every time the animation applies a new value.
	 */
	public interface UpdateListener {
		/**
		 * Called when the animation value updates.
		 */
		void onUpdate();
	}

	private void endAnimationInternal() {
		running = false;
		AnimationHandler handler = AnimationHandler.getInstance();
		// The start time is dropped so that a later restart is not held back by a stale entry.
		handler.startTimes.remove(this);
		// The entry is nulled out rather than removed, so that a running frame loop keeps its indices.
		int index = handler.animations.indexOf(this);
		if (index >= 0) {
			handler.animations.set(index, null);
			handler.hasPendingRemoval = true;
		}
		lastUpdateTime = 0;
		started = false;

		for (int i = 0; i < endListeners.size(); i++) {
			if (endListeners.get(i) != null) {
				endListeners.get(i).onEnd();
			}
		}

		removeNullEntries(endListeners);
	}

	/**
	 * Backwards, so that each removal never shifts an index still to be checked.
	 */
	private static <T> void removeNullEntries(ArrayList<T> list) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i) == null) {
				list.remove(i);
			}
		}
	}

}
