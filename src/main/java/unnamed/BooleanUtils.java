package unnamed;

public final class BooleanUtils {
    private BooleanUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** True for null, "" or only whitespace (TextChecks.isBlank). */
    public static boolean isBlank(String value) {
        return TextChecks.isBlank(value);
    }
}
