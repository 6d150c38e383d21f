/*
 * Holds the start, end and offset animations of a trim path. All three are registered with the
 * layer, and this object listens to each of them. It forwards any change to its own listeners,
 * such as a CompoundPathContent. setContents does nothing.
 */
package app.animation.content;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.FloatKeyframeAnimation;
import app.animation.layer.BaseLayer;
import app.animation.model.TrimPathData;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, AnimatableKeyframeValue.AnimationListener {
    public final ArrayList<AnimatableKeyframeValue.AnimationListener> listeners = new ArrayList<>();
    public final TrimPathData.TrimPathType type;
    public final boolean hidden;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(BaseLayer layer, TrimPathData trimPathData) {
        this.hidden = trimPathData.hidden;
        this.type = trimPathData.type;
        startAnimation = (FloatKeyframeAnimation) trimPathData.start.createAnimatable();
        endAnimation = (FloatKeyframeAnimation) trimPathData.end.createAnimatable();
        offsetAnimation = (FloatKeyframeAnimation) trimPathData.offset.createAnimatable();

        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);

        startAnimation.addListener(this);
        endAnimation.addListener(this);
        offsetAnimation.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // The size is read on each pass, so listeners added during notification are also called in
        // the same loop.
        for (int i = 0; i < listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addListener(AnimatableKeyframeValue.AnimationListener listener) {
        listeners.add(listener);
    }
}
