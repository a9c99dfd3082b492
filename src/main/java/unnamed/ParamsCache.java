package unnamed;

/** Keeps the last terminal parameters read or stored, so they are parsed once. */
public final class ParamsCache {
    private static volatile ResellerParams params;

    private ParamsCache() {
    }

    public static ResellerParams get() {
        return params;
    }

    public static void set(ResellerParams value) {
        params = value;
    }
}
