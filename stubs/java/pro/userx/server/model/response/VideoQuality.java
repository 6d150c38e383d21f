// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.response;

/** How much a screenshot is scaled down before it is stored: the value divides the screen width. */
public enum VideoQuality {
    HIGH(1.0f),
    MEDIUM(2.0f),
    LOW(3.0f);

    private final float value;

    VideoQuality(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
