package app.animation.value;

import app.animation.Keyframe;

import java.util.Collections;
import java.util.List;

/**
 * Keyframes of one animated property. Kind 0 takes a list of keyframes; any other kind takes a
 * single fixed value.
 * Subclasses fix the value types, so the keyframes are held untyped here.
 */
public abstract class AnimatableValueBase implements AnimatableValue {
    public final List<Keyframe> keyframes;

    public AnimatableValueBase() {
        this.keyframes = Collections.emptyList();
    }

    public AnimatableValueBase(int kind, Object value) {
        if (kind == 0) {
            this.keyframes = (List<Keyframe>) value;
        } else {
            this.keyframes = Collections.singletonList(new Keyframe<>(value));
        }
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }

    /**
     * False when the keyframes hold one value with no interpolator, so it never changes.
     */
    @Override
    public boolean isAnimated() {
        return !(keyframes.isEmpty() || keyframes.size() == 1 && keyframes.get(0).hasNoInterpolators());
    }

    @Override
    public String toString() {
        return keyframes.isEmpty() ? "" : "values=" + keyframes.get(0).startValue;
    }
}
