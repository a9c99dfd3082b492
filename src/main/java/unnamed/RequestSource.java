package unnamed;

/** The channel a request came through. */
public enum RequestSource {
    CLOUD,
    CLOUD_AADE
}
