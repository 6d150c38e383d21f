package app.animation.layer;

import app.animation.keyframe.AnimatableKeyframeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation: it owns the keyframe animations of its contents and moves them all
 * to the layer's progress.
 */
public class BaseLayer {
    public final List<AnimatableKeyframeValue<?, ?>> animations = new ArrayList<>();

    public void addAnimation(AnimatableKeyframeValue<?, ?> animation) {
        if (animation == null) {
            return;
        }
        animations.add(animation);
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
