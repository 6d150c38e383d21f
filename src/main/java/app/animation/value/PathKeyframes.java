/*
 * Plain holder pairing two IntegerAnimatable and two FloatAnimatable values, assigned in argument
 * order by the constructor and exposed as public final fields; it builds no animation itself.
 */
package app.animation.value;

public final class PathKeyframes {

    public final IntegerAnimatable firstInteger;

    public final IntegerAnimatable secondInteger;

    public final FloatAnimatable firstFloat;

    public final FloatAnimatable secondFloat;

    public PathKeyframes(IntegerAnimatable integerAnimatable, IntegerAnimatable integerAnimatable2, FloatAnimatable floatAnimatable, FloatAnimatable floatAnimatable2) {
        this.firstInteger = integerAnimatable;
        this.secondInteger = integerAnimatable2;
        this.firstFloat = floatAnimatable;
        this.secondFloat = floatAnimatable2;
    }
}
