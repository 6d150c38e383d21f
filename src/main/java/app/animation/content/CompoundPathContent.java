/*
 * Supplies a path taken from a merge-paths animation and caches it until the animation, or a
 * simultaneous trim path, reports a change. setContents sorts the preceding contents: simultaneous
 * TrimPathContent objects go to the merger and get this object as a listener, while other
 * PathModifier objects go to the path animation. onValueChanged clears pathValid and invalidates
 * the drawable, so the next getPath rebuilds the path. A hidden instance always yields an empty
 * path.
 */
package app.animation.content;

import com.airbnb.lottie.LottieDrawable;
import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.PathKeyframeAnimation;
import app.animation.layer.BaseLayer;
import app.animation.model.MergePathsData;
import app.animation.model.TrimPathData;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class CompoundPathContent implements PathProvider, AnimatableKeyframeValue.AnimationListener {
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final PathMerger merger = new PathMerger(0);
    public final PathKeyframeAnimation pathAnimation;
    public final boolean hidden;
    public boolean pathValid;

    public CompoundPathContent(LottieDrawable drawable, BaseLayer layer, MergePathsData mergePaths) {
        this.hidden = mergePaths.hidden;
        this.drawable = drawable;
        pathAnimation = new PathKeyframeAnimation((List) mergePaths.shapePath.keyframes);
        layer.addAnimation(pathAnimation);
        pathAnimation.addListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> pathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent)content;
                if (trimPath.type == TrimPathData.TrimPathType.SIMULTANEOUSLY) {
                    ((ArrayList) merger.trimPaths).add(trimPath);
                    trimPath.addListener(this);
                    continue;
                }
            }
            if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier)content);
            }
        }
        // This stays null when no other PathModifier precedes this content.
        pathAnimation.pathModifiers = pathModifiers;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        Path pathAnimationPath = (Path) pathAnimation.getValue();
        // A null value leaves the reset path empty without marking it valid, so the next call
        // tries again.
        if (pathAnimationPath == null) {
            return path;
        }
        path.set(pathAnimationPath);
        // The even-odd fill is set before the merger applies the trims.
        path.setFillType(Path.FillType.EVEN_ODD);
        merger.apply(path);
        pathValid = true;
        return path;
    }
}
