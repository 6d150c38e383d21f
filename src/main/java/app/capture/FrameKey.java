/*
 * A key that carries offsets, a view node and a timestamp, but whose equality and hash depend on
 * the node alone.
 */
package app.capture;

public final class FrameKey {
    public int[] offsets;
    public ViewNode node;
    public long timestamp;

    public FrameKey() {}

    /**
     * The argument is discarded, so this builds the same empty key as the no-argument constructor.
     */
    public FrameKey(int ignored) {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Offsets and timestamp are ignored, so two keys for the same node at different times
        // compare equal and collapse to one entry in a hash set.
        return (obj != null && FrameKey.class == obj.getClass()) && ((this.node != null ? this.node.equals(((FrameKey) obj).node) : ((FrameKey) obj).node == null));
    }

    @Override
    public final int hashCode() {
        if (this.node != null) {
            return this.node.hashCode();
        }
        return 0;
    }
}
