/*
 * Dagger-style provider that returns ModelModule's model for the source, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelConverter {
    public static Model provideModel(ModelSource source) {
        return Preconditions.checkNotNullFromProvides(ModelModule.INSTANCE.provideModel(source));
    }

    public ModelConverter() {
    }
}
