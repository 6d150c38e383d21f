/*
 * Draws a stroke described by StrokeData. Cap, join, miter limit, opacity, width and dash settings
 * go to BaseStrokeContent. The color animates on every draw, and an optional color filter comes
 * from a value callback. The constructor registers colorAnimation with the layer and adds this
 * object as its listener, so color changes reach the stroke.
 */
package app.animation.content;

import app.animation.ValueCallback;
import app.animation.drawable.LottieDrawable;
import app.animation.drawable.LottieProperty;
import app.animation.keyframe.IntegerKeyframeAnimation;
import app.animation.keyframe.ValueCallbackAnimation;
import app.animation.layer.BaseLayer;
import app.animation.model.StrokeData;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;

public final class StrokeContent extends BaseStrokeContent {
    public final String name;
    public final BaseLayer layer;
    public final IntegerKeyframeAnimation colorAnimation;
    public final boolean hidden;

    public ValueCallbackAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, StrokeData stroke) {
        super(lottieDrawable, layer, getPaintCap(stroke), getPaintJoin(stroke),
                stroke.miterLimit, stroke.opacity, stroke.width, (ArrayList) stroke.lineDashPattern, stroke.dashOffset);

        this.layer = layer;
        name = stroke.name;
        hidden = stroke.hidden;

        colorAnimation = (IntegerKeyframeAnimation) stroke.color.createAnimation();
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);
    }

    /**
     * Ordinal 0 maps to BUTT and 1 to ROUND; any other ordinal, such as 2 or 5, maps to SQUARE.
     */
    private static Paint.Cap getPaintCap(StrokeData stroke) {
        switch (stroke.capType.ordinal()) {
            case 0: return Paint.Cap.BUTT;
            case 1: return Paint.Cap.ROUND;
            default: return Paint.Cap.SQUARE;
        }
    }

    /**
     * Ordinals 0, 1 and 2 map to MITER, ROUND and BEVEL; any other ordinal yields null, which is
     * passed to the superclass constructor.
     */
    private static Paint.Join getPaintJoin(StrokeData stroke) {
        switch (stroke.joinType.ordinal()) {
            case 0: return Paint.Join.MITER;
            case 1: return Paint.Join.ROUND;
            case 2: return Paint.Join.BEVEL;
        }
        return null;
    }

    @Override
    public void addValueCallback(ValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        PointF point = LottieProperty.POINT;
        Integer strokeColor = 2;
        // The reference comparison matches a caller passing an autoboxed 2, because Java caches
        // small Integer values and both sides share one instance.
        if (property == strokeColor) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is removed from the layer before it is replaced, so the
            // layer no longer updates it.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation(callback, null);
                colorFilterAnimation.addListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The color is recomputed on each draw from the animation's current start and end values.
        paint.setColor(colorAnimation.getIntValue(colorAnimation.getStartValue(), colorAnimation.getEndValue()));
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
