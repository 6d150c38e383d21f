/*
 * Mutable width and height pair that defaults to 1 by 1 and prints as width, an x, then height,
 * such as 2.0x3.0.
 */
package app.animation;

public final class SizeF2 {
    public float width;
    public float height;

    public SizeF2() {
        this(1, 1);
    }

    public SizeF2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
