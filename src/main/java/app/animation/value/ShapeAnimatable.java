/*
 * ShapeData keyframe value; createAnimatable wraps the inherited keyframes in a new
 * ShapeKeyframeAnimation, so repeated calls yield separate animations.
 */
package app.animation.value;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.ShapeKeyframeAnimation;
import app.animation.model.ShapeData;

import java.util.List;

public final class ShapeAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue<ShapeData, ShapeData> createAnimatable() {
        return new ShapeKeyframeAnimation((List) super.keyframes);
    }

    public ShapeAnimatable(int i, Object o) {
        super(i, o);
    }
}
