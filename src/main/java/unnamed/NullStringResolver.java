package unnamed;

/**
 * A {@link StringResolver} that always returns `null`.
 */
public final class NullStringResolver implements StringResolver {

    public static final NullStringResolver instance = new NullStringResolver();

    @Override
    public final String resolve(String key, String defaultValue) {
        return null;
    }
}
