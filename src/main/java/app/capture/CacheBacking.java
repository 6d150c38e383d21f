package app.capture;

/**
 * Marks a holder of the recorder's shared preferences.
 */
public interface CacheBacking {
}
