// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit;

/** How a camera move is animated: its kind and its length in seconds. */
public final class Animation {

    public enum Type {
        SMOOTH
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "Animation(" + type + ", " + duration + "s)";
    }
}
