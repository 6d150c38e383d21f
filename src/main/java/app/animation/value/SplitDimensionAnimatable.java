/*
 * Animates a PointF from two independent float values, one per axis. createAnimatable builds a
 * float animation for each dimension and combines them in a SplitDimensionKeyframeAnimation. It
 * keeps no keyframe list of its own, so getKeyframes always throws.
 */
package app.animation.value;

import android.graphics.PointF;

import app.animation.Keyframe;
import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.FloatKeyframeAnimation;
import app.animation.keyframe.SplitDimensionKeyframeAnimation;

import java.util.List;

public final class SplitDimensionAnimatable implements AnimatableValue<PointF, PointF> {
    public final FloatAnimatable xDimension;
    public final FloatAnimatable yDimension;

    public SplitDimensionAnimatable(FloatAnimatable floatAnimatable, FloatAnimatable floatAnimatable2) {
        this.xDimension = floatAnimatable;
        this.yDimension = floatAnimatable2;
    }

    @Override
    public final AnimatableKeyframeValue<PointF, PointF> createAnimatable() {
        // The casts hold because FloatAnimatable.createAnimatable returns a
        // FloatKeyframeAnimation; x goes first and y second.
        return new SplitDimensionKeyframeAnimation((FloatKeyframeAnimation) this.xDimension.createAnimatable(), (FloatKeyframeAnimation) this.yDimension.createAnimatable());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // Callers must use isAnimated or the two dimension fields rather than asking for
        // keyframes.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * True when either dimension is animated; one animated axis alone yields true.
     */
    @Override
    public final boolean isAnimated() {
        return this.xDimension.isAnimated() || this.yDimension.isAnimated();
    }
}
