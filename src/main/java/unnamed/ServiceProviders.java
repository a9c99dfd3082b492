package unnamed;

/** The service providers to use. */
public final class ServiceProviders {
    private ServiceProviders() {}

    /** Provides the service registered in ServiceRegistry at the time of each call. */
    public static ServiceProvider getDefault() {
        return ServiceRegistry::current;
    }
}
