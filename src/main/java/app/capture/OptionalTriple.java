/*
 * An immutable triple of ints with a flag that tells an absent value apart from a real (0, 0, 0).
 */
package app.capture;

public final class OptionalTriple {
    public final boolean hasValues;
    public final int first;
    public final int second;
    public final int third;

    /**
     * Absent value: hasValues is false and all three numbers are zero, so callers must check the
     * flag before reading them.
     */
    public OptionalTriple() {
        this.hasValues = false;
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    public OptionalTriple(int first, int second, int third) {
        this.hasValues = true;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
