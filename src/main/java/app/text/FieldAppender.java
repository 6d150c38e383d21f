package app.text;

/**
 * Starts a text builder with a text and the separator that comes before the next part.
 */
public final class FieldAppender {
    private FieldAppender() {
    }

    public static StringBuilder startBuilder(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
