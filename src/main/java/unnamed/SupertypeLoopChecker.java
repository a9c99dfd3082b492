/*
 * Defines how supertypes of a type constructor are collected, given a neighbor function for
 * walking the supertype graph and a callback to report loops. IgnoringLoopChecker is a shared
 * single instance that does no walking and returns the given supertypes.
 */
package unnamed;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface SupertypeLoopChecker {
    Collection<KotlinType> collectSupertypes(TypeConstructor currentTypeConstructor, Collection<? extends KotlinType> superTypes, Function1<? super TypeConstructor, ? extends Iterable<? extends KotlinType>> neighbors, Function1<? super KotlinType, Unit> reportLoop);

    public static final class IgnoringLoopChecker implements SupertypeLoopChecker {
        public static final IgnoringLoopChecker INSTANCE = new IgnoringLoopChecker();

        @Override
        public Collection<KotlinType> collectSupertypes(TypeConstructor currentTypeConstructor, Collection<? extends KotlinType> superTypes, Function1<? super TypeConstructor, ? extends Iterable<? extends KotlinType>> neighbors, Function1<? super KotlinType, Unit> reportLoop) {
            // Every argument is checked for null and throws if null, even though only superTypes
            // is used.
            Intrinsics.checkNotNullParameter(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.checkNotNullParameter(superTypes, "superTypes");
            Intrinsics.checkNotNullParameter(neighbors, "neighbors");
            Intrinsics.checkNotNullParameter(reportLoop, "reportLoop");
            // The same collection is returned, cast rather than copied; neighbors and reportLoop
            // are never called, so no loop is ever reported.
            return (Collection<KotlinType>) superTypes;
        }
    }
}
