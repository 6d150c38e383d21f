package views;

/**
 * Binding adapters for views. The bindings read defaultFlag (0) where they set a view's click
 * listener.
 */
public final class ViewAdapters {
    public static final int defaultFlag = 0;

    private ViewAdapters() {
    }
}
