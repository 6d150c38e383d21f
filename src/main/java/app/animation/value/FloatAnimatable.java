/*
 * Float keyframe value: createAnimatable wraps the keyframes held by AnimatableValueBase in a new
 * FloatKeyframeAnimation on each call.
 */
package app.animation.value;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

public final class FloatAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue<Float, Float> createAnimatable() {
        // The raw List cast drops the generic type of the inherited keyframes field to match the
        // animation's constructor.
        return new FloatKeyframeAnimation((List) super.keyframes);
    }

    public FloatAnimatable() {
        // Always throws.
        throw null;
    }

    public FloatAnimatable(int i, Object o) {
        super(i, o);
    }
}
