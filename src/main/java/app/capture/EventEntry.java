package app.capture;

/**
 * One point of a touch stroke: where it was and when (SystemClock.elapsedRealtime()).
 */
public final class EventEntry {
    public int x;
    public int y;
    public long time;

    public EventEntry(int x, int y, long time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
