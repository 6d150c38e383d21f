package app.animation.keyframe;

import android.graphics.PointF;

import app.animation.Keyframe;

import java.util.Collections;

/**
 * A point whose x and y move through keyframes of their own.
 */
public final class SplitDimensionKeyframeAnimation extends AnimatableKeyframeValue<PointF, PointF> {
    private final PointF point = new PointF();
    public final FloatKeyframeAnimation xAnimation;
    public final FloatKeyframeAnimation yAnimation;

    public SplitDimensionKeyframeAnimation(FloatKeyframeAnimation xAnimation, FloatKeyframeAnimation yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        this.progress = progress;
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        point.set(xAnimation.getValue(), yAnimation.getValue());
        return point;
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return getValue();
    }
}
