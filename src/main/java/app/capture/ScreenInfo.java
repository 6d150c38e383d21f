package app.capture;

/**
 * Told when the recorder has registered a new screen.
 */
public interface ScreenInfo {
    void onScreenChanged(ScreenRecord record);
}
