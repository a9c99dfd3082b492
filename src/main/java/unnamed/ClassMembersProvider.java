/*
 * Declares queries for extra members of a class descriptor: functions, properties, lookup by name
 * and constructors, each returned as a collection. EmptyProvider is a stateless singleton. Each of
 * its four methods first rejects null arguments through Intrinsics checks and then returns an
 * empty list, so it can be passed where there are no extra members to supply.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ClassMembersProvider {

    Collection<KotlinType> getFunctions(ClassDescriptor classDescriptor);

    Collection<Name> getProperties(ClassDescriptor classDescriptor);

    Collection<SimpleFunctionDescriptor> getPropertiesByName(Name name, ClassDescriptor classDescriptor);

    Collection<ClassConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

    public static final class EmptyProvider implements ClassMembersProvider {

        /**
         * Shared instance; it holds no state, so any caller can reuse it.
         */
        public static final EmptyProvider EMPTY = new EmptyProvider();

        @Override
        public Collection<KotlinType> getFunctions(ClassDescriptor classDescriptor) {
            // A null argument throws here, before any result is returned, even though that result
            // would be empty.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<Name> getProperties(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<SimpleFunctionDescriptor> getPropertiesByName(Name name, ClassDescriptor classDescriptor) {
            // Both arguments are checked with name first, so a call with both null reports name.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<ClassConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }
    }
}
