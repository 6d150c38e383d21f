// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx;

/** A view's rectangle on the screen, in pixels; empty when made with no sides. */
public class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds() {
        this(0, 0, 0, 0);
    }

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
