/*
 * Describes one detected screen: identifier, title, class name, type and the tick at creation,
 * plus flags that ScreenObserver sets after construction. A modal record links to the screen
 * beneath it through backgroundScreen, and toString prints that chain recursively.
 */
package app.capture;

import pro.userx.server.model.request.DeviceScreenType;

public final class ScreenRecord {
    public final String identifier;
    public final String title;
    public final String className;
    public final DeviceScreenType type;
    /**
     * Screen beneath a modal or popup; null for screens detected on their own.
     */
    public ScreenRecord backgroundScreen;
    /**
     * Tick passed in by the caller, elapsedRealtime in ScreenObserver; shouldReplace compares two
     * of these against its 500 ms window.
     */
    public final long systemTick;
    /**
     * Set by ScreenObserver from shouldReplace before the record becomes current.
     */
    public boolean replaceWithPrevious = false;
    /**
     * True only for screens named through setActivityScreen.
     */
    public boolean manual = false;

    public ScreenRecord(final String identifier, final String title, final String className, final DeviceScreenType type, final long systemTick) {
        this.identifier = identifier;
        this.title = title;
        this.className = className;
        this.type = type;
        this.systemTick = systemTick;
    }

    public ScreenRecord(final String identifier, final String title, final String className, final DeviceScreenType type, final ScreenRecord backgroundScreen, final long systemTick) {
        this.identifier = identifier;
        this.title = title;
        this.className = className;
        this.type = type;
        this.backgroundScreen = backgroundScreen;
        this.systemTick = systemTick;
    }

    @Override
    public final String toString() {
        return "DeviceScreenHolder{identifier='" + identifier + '\'' + ", title='" + title + '\'' + ", className='" + className + '\'' + ", type=" +
                type + ", backgroundScreen=" + backgroundScreen + ", systemTick=" + systemTick + ", replaceWithPrevious=" + replaceWithPrevious +
                ", manual=" + manual + '}';
    }
}
