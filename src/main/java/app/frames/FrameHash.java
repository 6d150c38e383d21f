package app.frames;

/**
 * A written screen frame: when it was taken and the hash of its image, so the next frame can be
 * compared with it.
 */
public final class FrameHash {
    public final long timestamp;
    public final String hash;

    public FrameHash(long timestamp, String hash) {
        this.timestamp = timestamp;
        this.hash = hash;
    }
}
