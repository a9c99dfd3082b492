package unnamed;

import org.apache.commons.lang3.text.WordUtils;

/** Wraps receipt text to the width of the printed line. */
public final class TextWrapUtils {
    private TextWrapUtils() {
    }

    /**
     * The text wrapped at the given number of characters, lines joined by newLine; words longer
     * than a line are cut when wrapLongWords is set (commons-lang3 WordUtils.wrap). Null gives null.
     */
    public static String wrapText(String text, int width, String newLine, boolean wrapLongWords) {
        return WordUtils.wrap(text, width, newLine, wrapLongWords);
    }

    /** The same as wrapText. */
    public static String wrap(String text, int width, String newLine, boolean wrapLongWords) {
        return wrapText(text, width, newLine, wrapLongWords);
    }
}
