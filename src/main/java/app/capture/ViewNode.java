package app.capture;

/**
 * A web page element's box reported by the page script: its position in pixels, size and scale.
 */
public final class ViewNode {
    public int[] position;
    public float scale;
    public float width;
    public float height;
}
