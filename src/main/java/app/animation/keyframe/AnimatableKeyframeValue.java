package app.animation.keyframe;

import android.view.animation.Interpolator;

import app.animation.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated through keyframes: the overall progress (0 to 1) picks the keyframe that
 * covers it, and subclasses compute the value between that keyframe's start and end values.
 *
 * @param <K> the keyframes' value type
 * @param <A> the animated value's type
 */
public abstract class AnimatableKeyframeValue<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;

    public AnimatableKeyframeValue(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves to the given overall progress, kept within the keyframes' range, and tells the
     * listeners when it changed. A single keyframe without interpolators holds a fixed value, so
     * its listeners are not told.
     */
    public void setProgress(float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        float start = keyframes.get(0).getStartProgress();
        float end = keyframes.get(keyframes.size() - 1).getEndProgress();
        progress = Math.max(start, Math.min(end, progress));
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        if (keyframes.size() == 1 && keyframes.get(0).hasNoInterpolators()) {
            return;
        }
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The last keyframe that starts at or before the current progress.
     */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.get(0);
        for (int i = 1; i < keyframes.size(); i++) {
            Keyframe<K> keyframe = keyframes.get(i);
            if (keyframe.getStartProgress() > progress) {
                break;
            }
            current = keyframe;
        }
        return current;
    }

    /**
     * How far the progress is through the current keyframe, 0 to 1, before its interpolator.
     */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        if (span <= 0f) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (progress - keyframe.getStartProgress()) / span));
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        Interpolator interpolator = getCurrentKeyframe().interpolator;
        float linear = getLinearCurrentKeyframeProgress();
        return interpolator == null ? linear : interpolator.getInterpolation(linear);
    }

    public A getValue() {
        if (keyframes.isEmpty()) {
            throw new IllegalStateException("No keyframes to animate.");
        }
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    /**
     * The value at keyframeProgress (0 to 1) between the keyframe's start and end values.
     */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    /**
     * The keyframe's end value, or its start value for a keyframe that holds one value.
     */
    public static <T> T endValueOf(Keyframe<T> keyframe) {
        if (keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        return keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
