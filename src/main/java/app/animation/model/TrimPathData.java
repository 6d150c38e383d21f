package app.animation.model;

import app.animation.value.FloatAnimatable;

/**
 * A trim path: the visible part of the paths runs from start to end (0 to 1 of their length),
 * shifted by offset.
 */
public final class TrimPathData {

    public enum TrimPathType {
        // One trim over all paths together.
        SIMULTANEOUSLY,
        // Each path trimmed on its own.
        INDIVIDUALLY
    }

    public final String name;
    public final TrimPathType type;
    public final FloatAnimatable start;
    public final FloatAnimatable end;
    public final FloatAnimatable offset;
    public final boolean hidden;

    public TrimPathData(String name, TrimPathType type, FloatAnimatable start, FloatAnimatable end, FloatAnimatable offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
