/*
 * Picks the recorder once and caches it, using ScreenRecorder when SessionRecorder's config sets
 * useScreenRecorder and ObserverRecorder otherwise; setting recorder to null forces a fresh
 * choice.
 */
package app.capture;

public final class RecorderSelector {
    public AbstractRecorder recorder;

    public final AbstractRecorder getRecorder() {
        if (this.recorder == null) {
            if (SessionRecorder.instance.config.useScreenRecorder) {
                this.recorder = new ScreenRecorder(false);
            } else {
                this.recorder = new ObserverRecorder();
            }
        }
        return this.recorder;
    }
}
