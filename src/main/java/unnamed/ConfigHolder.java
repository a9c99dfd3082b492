package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

/**
 * Singleton provider. get() casts whatever the memoized ConfigDataFactory provider returns to
 * ConfigData.
 */
public final class ConfigHolder implements Provider {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final Provider provider = Memoizer.memoize(new ConfigDataFactory());

    @Override
    public final ConfigData get() {
        return (ConfigData) this.provider.get();
    }

    @SideEffectFree
    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
