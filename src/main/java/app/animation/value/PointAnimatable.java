/*
 * PointF keyframe value: createAnimatable wraps the keyframes held by AnimatableValueBase in a new
 * PointKeyframeAnimation on every call.
 */
package app.animation.value;

import android.graphics.PointF;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.PointKeyframeAnimation;

import java.util.List;

public final class PointAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue<PointF, PointF> createAnimatable() {
        return new PointKeyframeAnimation((List) super.keyframes);
    }

    /**
     * Forwards both arguments to AnimatableValueBase.
     */
    public PointAnimatable(int i, Object o) {
        super(i, o);
    }
}
