package app.animation.model;

import app.animation.value.AnimatableValueBase;

/**
 * A shape layer's outline: its shape keyframes, and whether it is hidden.
 */
public final class MergePathsData {
    public final String name;
    public final AnimatableValueBase shapePath;
    public final boolean hidden;

    public MergePathsData(String name, AnimatableValueBase shapePath, boolean hidden) {
        this.name = name;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }
}
