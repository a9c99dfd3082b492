/*
 * Gets a ProvidedService from ServiceModule for a dependency; Dagger's checkNotNullFromProvides
 * throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class Mapper2 {
    public static ProvidedService size(ServiceDependency dependency) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provide(dependency));
    }
}
