package unnamed;

/** String helpers for the values the app sends to other apps. */
public final class StringUtils {
    private StringUtils() {
    }

    /** A numeric code as text, e.g. 2 becomes "2"; null stays null. */
    public static String formatCode(Integer code) {
        return code == null ? null : String.valueOf(code);
    }

    /** Whether the text holds a character other than whitespace; null has none. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
