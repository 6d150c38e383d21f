package composition;

/**
 * The frame range of a loaded animation: keyframes turn their frames into progress (0 to 1)
 * against it.
 */
public final class PinScreenState {
    public final float startFrame;
    public final float endFrame;

    public PinScreenState(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
