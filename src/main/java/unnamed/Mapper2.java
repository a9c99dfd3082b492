package unnamed;

public final class Mapper2 implements ProviderFactory {
    /**
     * Passes what ServiceModule.INSTANCE provides through ProvisionChecks.requireProvided before
     * returning it.
     */
    public static ProvidedService size(ServiceDependency dependency) {
        return ProvisionChecks.requireProvided(ServiceModule.INSTANCE.provide(dependency));
    }
}
