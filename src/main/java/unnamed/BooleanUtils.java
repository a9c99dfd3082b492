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
}
