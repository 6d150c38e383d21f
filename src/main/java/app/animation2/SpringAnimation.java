package app.animation2;

/**
 * A spring-driven {@link DynamicAnimation}: each frame moves the value along {@link #spring}
 * towards its final position until both the displacement and the velocity fall below the
 * spring's thresholds.
 */
public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

	// Same ratios as the frame step: the value threshold is three quarters of the smallest
	// visible change, the velocity threshold 62.5 times the value threshold.
	private static final float THRESHOLD_MULTIPLIER = 0.75f;
	private static final float VELOCITY_THRESHOLD_MULTIPLIER = 62.5f;

	public final SpringForce spring;

	// A final position asked for while running; Float.MAX_VALUE means none.
	public float pendingPosition = Float.MAX_VALUE;

	// Set by skipToEnd: the next frame jumps to the final position.
	public boolean endRequested = false;

	public SpringAnimation(Object target, float finalPosition) {
		super(target);
		spring = new SpringForce(finalPosition);
	}

	/**
	 * Starts the animation from the property's current value, unless a start value was set.
	 */
	public void start() {
		if (running) {
			return;
		}
		spring.valueThreshold = minVisibleChange * THRESHOLD_MULTIPLIER;
		spring.velocityThreshold = spring.valueThreshold * VELOCITY_THRESHOLD_MULTIPLIER;
		if (value == Float.MAX_VALUE) {
			value = property.getValue(target);
		}
		running = true;
		started = true;
		AnimationHandler.getInstance().addAnimationFrameCallback(this);
	}

	/**
	 * Moves the spring's final position; a running animation takes it on its next frame.
	 */
	public void animateToFinalPosition(float finalPosition) {
		if (running) {
			pendingPosition = finalPosition;
		} else {
			spring.finalPosition = finalPosition;
			start();
		}
	}

	/**
	 * Ends a running animation at its final position on the next frame.
	 */
	public void skipToEnd() {
		if (running) {
			endRequested = true;
		}
	}
}
