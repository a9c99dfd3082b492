package unnamed;

/** A flag an attribute carries. */
public enum AttributeFlag {
    ACCESSIBILITY_IGNORED_LINK;

    public static AttributeFlag accessibilityIgnoredLink() {
        return ACCESSIBILITY_IGNORED_LINK;
    }
}
