/*
 * Contract for a keyframed value with keyframe type K that builds a runtime animation yielding A,
 * exposes its keyframes and reports whether it animates.
 */
package app.animation.value;

import app.animation.Keyframe;
import app.animation.keyframe.AnimatableKeyframeValue;

import java.util.List;

public interface AnimatableValue<K, A> {
    AnimatableKeyframeValue<K, A> createAnimatable();

    List<Keyframe<K>> getKeyframes();

    boolean isAnimated();
}
