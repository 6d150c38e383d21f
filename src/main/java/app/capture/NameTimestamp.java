package app.capture;

/**
 * A named moment, in milliseconds; EventTimeComparator orders these by time.
 */
public final class NameTimestamp {
    public final String name;
    public final long timestamp;

    public NameTimestamp(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
