package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies extra functions, properties and constructors for a class descriptor.
 */
public interface ClassMembersProvider {

    Collection<FunctionDescriptor> getFunctions(ClassDescriptor classDescriptor);

    Collection<Identifier> getProperties(ClassDescriptor classDescriptor);

    Collection<PropertyDescriptor> getPropertiesByName(Identifier name, ClassDescriptor classDescriptor);

    Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

    /**
     * Provider that contributes nothing; EMPTY is the shared instance.
     */
    public static final class EmptyProvider implements ClassMembersProvider {

        public static final EmptyProvider EMPTY = new EmptyProvider();

        @Override
        public Collection<FunctionDescriptor> getFunctions(ClassDescriptor classDescriptor) {
            // Null arguments still throw before the empty result, so callers must pass non-null
            // values even though they are unused.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<Identifier> getProperties(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<PropertyDescriptor> getPropertiesByName(Identifier name, ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }
    }
}
