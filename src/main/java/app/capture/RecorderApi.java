package app.capture;

/**
 * What the app's code may ask of the session recorder.
 */
public interface RecorderApi {
    void registerScreen(String name);
}
