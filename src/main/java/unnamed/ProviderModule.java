package unnamed;

import java.util.function.Supplier;

/** Providers of the module's values. */
public final class ProviderModule {
    private ProviderModule() {}

    /** Produces a value on each request from its supplier. */
    public static final class ProviderFactory {
        public final Supplier<?> supplier;

        public ProviderFactory(Supplier<?> supplier) {
            this.supplier = supplier;
        }

        public static Object provide(ProviderFactory factory) {
            return factory.supplier.get();
        }
    }
}
