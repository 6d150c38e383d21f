package app.util;

/** Takes the characters that XML gives a meaning (&, <, >, ", ') out of text sent to the server. */
public final class StringCleaner {

    private StringCleaner() {
    }

    public static String removeXMLSpecialSymbols(String text) {
        return text == null ? "" : text.replaceAll("[&<>\"']", "");
    }

    public static String clean(String text) {
        return removeXMLSpecialSymbols(text).trim();
    }
}
