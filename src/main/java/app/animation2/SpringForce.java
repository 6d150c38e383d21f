package app.animation2;

/**
 * This class represents the spring that is attached to the animation. The spring has a target
 * position and a damping ratio, which affect the behavior of the spring.
 */
public final class SpringForce {

	/**
	 * Double.MAX_VALUE marks a final position that has not been set.
	 */
	static final double UNSET = Double.MAX_VALUE;

	// Thresholds below which the displacement and the velocity count as settled.
	public double valueThreshold;
	/**
	 * Both thresholds default to 0. The settle test uses strict less-than, so they must be above 0
	 * for a spring to settle by itself.
	 */
	public double velocityThreshold;

	// Exponents of the over-damped solution.
	public double gammaPlus;
	public double gammaMinus;

	// Damped frequency. Only used when damping ratio is less than 1.
	public double dampedFreq;

	// Natural frequency (sqrt of Stiffness)
	public double naturalFreq = Math.sqrt(1500.0);

	// Damping ratio (Damping Coefficient / (2 * sqrt(mass * stiffness)))
	public double dampingRatio = 0.5;

	// Whether the derived frequencies have been computed.
	public boolean initialized = false;

	// Rest position of the spring.
	public double finalPosition = UNSET;

	// State returned by computeState; the same instance is reused for every call.
	public final DynamicAnimation.MotionState output;

	/**
	 * Creates a spring without a final position.
	 */
	public SpringForce() {
		// output is one shared instance that every computeState call overwrites.
		output = new DynamicAnimation.MotionState();
	}

	/**
	 * Constructor to create a spring with the given final position.
	 *
	 * @param finalPosition the desired position of the spring
	 */
	public SpringForce(float finalPosition) {
		output = new DynamicAnimation.MotionState();
		this.finalPosition = finalPosition;
	}

	/**
	 * Closed-form step of a damped spring over deltaT milliseconds. The result is the shared
	 * output object, so callers must read it before the next call.
	 */
	public final DynamicAnimation.MotionState computeState(
			double lastPosition, double lastVelocity, long deltaT) {
		// The derived frequencies are computed once. Changing dampingRatio or naturalFreq after
		// the first call has no effect.
		if (!initialized) {
			if (finalPosition == UNSET) {
				throw new IllegalStateException(
						"Error: Final position of the spring must be set before the "
								+ "animation starts");
			}
			if (dampingRatio > 1) { // over damping
				gammaPlus =
						-dampingRatio * naturalFreq + naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
				gammaMinus =
						-dampingRatio * naturalFreq - naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
			} else if (dampingRatio >= 0 && dampingRatio < 1) { // under damping
				// With the defaults 0.5 and sqrt(1500), about 38.73, dampedFreq = 38.73 *
				// sqrt(0.75), about 33.54.
				dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
			}
			initialized = true;
		}

		// For example, 16 ms becomes 0.016 s.
		double deltaTInSecond = deltaT / 1000.0; // millisecond to second
		// The solution works on displacement from the rest position, and finalPosition is added
		// back at the end.
		double currentDisplacementFromFinal = lastPosition
				- finalPosition;

		double coefficientA;
		double coefficientB;
		double currentPosition;
		double currentVelocity;
		if (dampingRatio > 1) { // over damping
			coefficientA = currentDisplacementFromFinal
					- (gammaMinus * currentDisplacementFromFinal - lastVelocity) / (gammaMinus - gammaPlus);
			coefficientB =
					(currentDisplacementFromFinal * gammaMinus - lastVelocity) / (gammaMinus - gammaPlus);
			currentPosition = Math.pow(Math.E, gammaPlus * deltaTInSecond) * coefficientB
					+ Math.pow(Math.E, gammaMinus * deltaTInSecond) * coefficientA;
			currentVelocity = Math.pow(Math.E, gammaPlus * deltaTInSecond) * (coefficientB * gammaPlus)
					+ Math.pow(Math.E, gammaMinus * deltaTInSecond) * (coefficientA * gammaMinus);
		} else if (dampingRatio == 1) { // critically damped
			coefficientA = currentDisplacementFromFinal;
			coefficientB = lastVelocity + naturalFreq * currentDisplacementFromFinal;
			currentPosition =
					(coefficientA + coefficientB * deltaTInSecond) * Math.pow(Math.E, -naturalFreq * deltaTInSecond);
			currentVelocity =
					Math.pow(Math.E, -naturalFreq * deltaTInSecond) * coefficientB
							+ currentPosition * -naturalFreq;
		} else { // underdamping
			coefficientA = currentDisplacementFromFinal;
			coefficientB =
					(dampingRatio * naturalFreq * currentDisplacementFromFinal + lastVelocity)
							* (1.0 / dampedFreq);
			currentPosition = Math.pow(Math.E, -dampingRatio * naturalFreq * deltaTInSecond)
					* (coefficientA * Math.cos(dampedFreq * deltaTInSecond)
					+ coefficientB * Math.sin(dampedFreq * deltaTInSecond));
			currentVelocity =
					Math.pow(Math.E, -dampingRatio * naturalFreq * deltaTInSecond)
							* (-dampedFreq * coefficientA * Math.sin(dampedFreq * deltaTInSecond)
							+ dampedFreq * coefficientB * Math.cos(dampedFreq * deltaTInSecond))
							+ -naturalFreq * currentPosition * dampingRatio;
		}

		// Cast to float only after finalPosition has been added back.
		output.position = (float) (currentPosition + finalPosition);
		output.velocity = (float) currentVelocity;
		return output;
	}

}
