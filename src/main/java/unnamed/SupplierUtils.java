package unnamed;

/** Helpers for ValueSupplier. */
public final class SupplierUtils {
    private SupplierUtils() {
    }

    /**
     * A supplier that asks the delegate once, on the first get(), and then returns that value on
     * every call. The first call is synchronized, so the delegate runs at most once.
     */
    public static ValueSupplier memoize(ValueSupplier delegate) {
        return new ValueSupplier() {
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
