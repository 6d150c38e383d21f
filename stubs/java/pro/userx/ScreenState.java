// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx;

/** The screen a recorder may capture at a given time: the tick and the screen's name. */
public final class ScreenState {
    public final long sysTime;
    public final String screenName;

    public ScreenState(long sysTime, String screenName) {
        this.sysTime = sysTime;
        this.screenName = screenName;
    }
}
