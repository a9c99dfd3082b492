package unnamed;

/** Text formatting helpers for names shown and sent by the app. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** Trims the text and collapses runs of whitespace to one space; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }
}
