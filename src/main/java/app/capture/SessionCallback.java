package app.capture;

/**
 * Told when a background task of the recorder has finished.
 */
public interface SessionCallback {
    void perform();
}
