package unnamed;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface SupertypeLoopChecker {
    Collection<FunctionDescriptor> collectSupertypes(TypeConstructorNode currentTypeConstructor, Collection<? extends FunctionDescriptor> superTypes, Function1<? super TypeConstructorNode, ? extends Iterable<? extends FunctionDescriptor>> neighbors, Function1<? super FunctionDescriptor, Unit> reportLoop);

    /**
     * Detects no loops: it checks its arguments for null and never calls neighbors or reportLoop.
     */
    public static final class IgnoringLoopChecker implements SupertypeLoopChecker {
        public static final IgnoringLoopChecker INSTANCE = new IgnoringLoopChecker();

        @Override
        public Collection<FunctionDescriptor> collectSupertypes(TypeConstructorNode currentTypeConstructor, Collection<? extends FunctionDescriptor> superTypes, Function1<? super TypeConstructorNode, ? extends Iterable<? extends FunctionDescriptor>> neighbors, Function1<? super FunctionDescriptor, Unit> reportLoop) {
            Intrinsics.checkNotNullParameter(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.checkNotNullParameter(superTypes, "superTypes");
            Intrinsics.checkNotNullParameter(neighbors, "neighbors");
            Intrinsics.checkNotNullParameter(reportLoop, "reportLoop");
            // Returns the given collection itself under an unchecked cast, not a copy.
            return (Collection<FunctionDescriptor>) superTypes;
        }
    }
}
