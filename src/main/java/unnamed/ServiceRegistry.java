package unnamed;

/** Holds the service currently registered; null until one is set. */
public final class ServiceRegistry {
    private static volatile Object current;

    private ServiceRegistry() {}

    public static Object current() {
        return current;
    }

    public static void register(Object service) {
        current = service;
    }
}
