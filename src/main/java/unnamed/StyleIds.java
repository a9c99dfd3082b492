package unnamed;

/**
 * Style resource ids exposed as constants
 */
public final class StyleIds {
    /**
     * These are literal ids rather than R references, so they do not follow resource changes.
     */
    public static final int themeMain = 2132148528;
    public static final int themeSecondary = 2132148531;
}
