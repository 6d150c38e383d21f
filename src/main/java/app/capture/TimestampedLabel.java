/*
 * Holds a text label paired with two long values, start and end.
 */
package app.capture;

public final class TimestampedLabel {
    public long startMillis;
    public long endMillis;
    public String label;
}
