/*
 * Holds one animation segment: a start and end value, the frame range they span and the
 * interpolators that shape it. Progress within the owning composition is derived lazily from
 * startFrame, endFrame and the composition's own startFrame and endFrame. The results are cached
 * in startProgress and endProgress, where Float.MIN_VALUE marks a value not yet computed. A
 * keyframe built from a single value has no composition, so it reports the full 0 to 1 progress
 * range with equal start and end values.
 */
package app.animation;

import composition.PinScreenState;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class Keyframe<T> {
    @Nullable
    public final PinScreenState composition;

    @Nullable
    public final T startValue;

    @Nullable
    public final Interpolator interpolator;

    @Nullable
    public final Interpolator xInterpolator;

    @Nullable
    public final Interpolator yInterpolator;

    public final float startFrame;

    @Nullable
    public Float endFrame;

    public T endValue;

    /**
     * Uses separate x and y interpolators with no shared one and leaves endFrame null, so
     * getEndProgress reports 1 for it when a composition is set.
     */
    public Keyframe(PinScreenState screenState, Object tInstance, Object o1, Interpolator interp1, Interpolator interp2, float frameF) {
        this.composition = screenState;
        this.startValue = (T)tInstance;
        this.endValue = (T)o1;
        this.interpolator = null;
        this.xInterpolator = interp1;
        this.yInterpolator = interp2;
        this.startFrame = frameF;
        this.endFrame = null;
    }

    public Keyframe(PinScreenState screenState, @Nullable T tInstance, @Nullable T o1, @Nullable Interpolator interp, float frameF, @Nullable Float floatF) {
        this.composition = screenState;
        this.startValue = tInstance;
        this.endValue = o1;
        this.interpolator = interp;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = frameF;
        this.endFrame = floatF;
    }

    public Keyframe(PinScreenState screenState, @Nullable T tInstance, @Nullable T o1, @Nullable Interpolator interp1, @Nullable Interpolator interp2, @Nullable Interpolator interp3, float frameF, @Nullable Float floatF) {
        this.composition = screenState;
        this.startValue = tInstance;
        this.endValue = o1;
        this.interpolator = interp1;
        this.xInterpolator = interp2;
        this.yInterpolator = interp3;
        this.startFrame = frameF;
        this.endFrame = floatF;
    }

    /**
     * Builds a constant keyframe; with no composition, getStartProgress returns 0 and
     * getEndProgress returns 1.
     */
    public Keyframe(@Nullable T tInstance) {
        this.composition = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
        this.startValue = tInstance;
        this.endValue = (T)this.startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
    }

    public float getEndProgress() {
        if(this.composition == null) {
            return 1.0f;
        }

        if(this.endProgress == Float.MIN_VALUE) {
            if(this.endFrame == null) {
                this.endProgress = 1.0f;
            }
            else {
                // End progress adds the segment length, as a fraction of the composition range, to
                // the start; e.g. composition frames 0 to 100, startFrame 25 and endFrame 50 give
                // 0.25 + 25/100 = 0.5.
                this.endProgress = this.getStartProgress() + (this.endFrame.floatValue() - this.startFrame) / (this.composition.endFrame - this.composition.startFrame);
            }
        }
        return this.endProgress;
    }

    public float getStartProgress() {
        if(this.composition == null) {
            return 0.0f;
        }

        if(this.startProgress == Float.MIN_VALUE) {
            // Position of startFrame within the composition range as a fraction; frame 25 of 0 to
            // 100 gives 0.25.
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    /**
     * True only when none of the three interpolators is set, whichever constructor was used.
     */
    public boolean hasNoInterpolators() {
        return this.interpolator == null && (this.xInterpolator == null && this.yInterpolator == null);
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    public float endValueFloat = -3987645.8f;
    public float startValueFloat = -3987645.8f;
    public int endFrameInt = 784923401;
    public int startFrameInt = 784923401;
    /**
     * Float.MIN_VALUE here means not computed yet; the getters fill these on the first call and
     * return the cached value afterwards.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    @Nullable
    public PointF startPoint = null;
    @Nullable
    public PointF endPoint = null;
}
