package unnamed;

/** Helpers for the card images and labels the payment screens show. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** True when the text is neither null nor empty. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
