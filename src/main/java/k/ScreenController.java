package k;

/**
 * A screen part whose input can be blocked for a while; DeferredActionRunnable kind 1 unblocks it
 * once its delay has passed.
 */
public interface ScreenController {
    void setBlocked(boolean blocked);
}
