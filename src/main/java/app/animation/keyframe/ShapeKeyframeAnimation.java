package app.animation.keyframe;

import app.animation.Keyframe;
import app.animation.model.ShapeData;

import java.util.List;

public final class ShapeKeyframeAnimation extends AnimatableKeyframeValue<ShapeData, ShapeData> {
    private final ShapeData shape = new ShapeData();

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData end = endValueOf(keyframe);
        shape.interpolateBetween(keyframe.startValue, end, keyframeProgress);
        return shape;
    }
}
