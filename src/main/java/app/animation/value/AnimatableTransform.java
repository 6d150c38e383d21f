/*
 * Holds the animatable properties of a layer transform (position, anchor, rotation, scale,
 * opacity, start opacity, skew and skew axis) together with a TransformConfig, as public final
 * fields set once by the constructor. The no-argument constructor leaves every field null. As a
 * ContentModel it yields no drawable content: createContent returns null for any drawable and
 * layer.
 */
package app.animation.value;

import android.graphics.PointF;

import app.animation.content.Content;
import app.animation.drawable.LottieDrawable;
import app.animation.layer.BaseLayer;
import app.animation.model.ContentModel;
import app.util.TransformConfig;

public final class AnimatableTransform implements ContentModel {
    public final TransformConfig config;
    public final AnimatableValue<PointF, PointF> position;
    public final FloatAnimatable anchor;
    public final FloatAnimatable rotation;
    public final VectorAnimatable scale;
    public final IntegerArrayAnimatable opacity;
    public final FloatAnimatable startOpacity;
    public final FloatAnimatable skew;
    public final FloatAnimatable skewAxis;

    public AnimatableTransform() {
        // Delegates with nine nulls, so any field read from this instance is null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field order: scale comes before rotation and opacity before
     * anchor, so positional arguments must follow this signature.
     */
    public AnimatableTransform(TransformConfig config, AnimatableValue<PointF, PointF> position, VectorAnimatable scale, FloatAnimatable rotation, IntegerArrayAnimatable opacity, FloatAnimatable anchor, FloatAnimatable startOpacity, FloatAnimatable skew, FloatAnimatable skewAxis) {
        this.config = config;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.anchor = anchor;
        this.startOpacity = startOpacity;
        this.skew = skew;
        this.skewAxis = skewAxis;
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return null;
    }
}
