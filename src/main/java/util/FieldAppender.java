package util;

/**
 * Builds a text from parts, putting the separator between a non-empty text and the next part.
 */
public final class FieldAppender {

    private final StringBuilder text;
    private final String separator;

    private FieldAppender(String start, String separator) {
        this.text = new StringBuilder(start == null ? "" : start);
        this.separator = separator;
    }

    public static FieldAppender withSeparator(String start, String separator) {
        return new FieldAppender(start, separator);
    }

    public FieldAppender append(String part) {
        if (text.length() > 0) {
            text.append(separator);
        }
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
