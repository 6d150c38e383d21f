package app.capture;

/**
 * The soft keyboard as seen in a root window: whether one is shown (hasValues), its height
 * (first), the root's height (second) and width (third); all zero when none is shown.
 */
public final class KeyboardInfo {
    public final boolean hasValues;
    public final int first;
    public final int second;
    public final int third;

    public KeyboardInfo() {
        this.hasValues = false;
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    public KeyboardInfo(int keyboardHeight, int rootHeight, int rootWidth) {
        this.hasValues = true;
        this.first = keyboardHeight;
        this.second = rootHeight;
        this.third = rootWidth;
    }
}
