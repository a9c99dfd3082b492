/*
 * Declares operations that each receive a ClassDescriptor plus a LazyJavaResolverContext. The void
 * methods hand lists or collections of descriptors and names in for processing. The others return
 * a PropertyDescriptorImpl or lists of Name values. The nested Defaults holder supplies one shared
 * CompositeSyntheticJavaPartsProvider, reachable through the DEFAULTS constant.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider;

/**
 * Item operations on an entity within a database context; each one takes the LazyJavaResolverContext it
 * acts for.
 */
public interface ItemRepository {

    /**
     * As an interface field this is implicitly public, static and final, so every implementation
     * reads the same Defaults.INSTANCE.
     */
    Defaults DEFAULTS = Defaults.INSTANCE;

    void loadAll(ClassDescriptor dbs,
                 List<ClassConstructorDescriptor> constructors,
                 LazyJavaResolverContext construct);

    void register(ClassDescriptor dbs,
                  Name entityId,
                  List<ClassDescriptor> contexts,
                  LazyJavaResolverContext c);


    /**
     * Takes a PropertyDescriptorImpl and returns one. Whether the same object comes back is left
     * to the implementation.
     */
    PropertyDescriptorImpl transform(ClassDescriptor dbs,
                   PropertyDescriptorImpl update,
                   LazyJavaResolverContext c);


    List<Name> getLinks(ClassDescriptor dbs,
                             LazyJavaResolverContext c);


    void addItems(ClassDescriptor dbs,
                  Name entityId,
                  Collection<SimpleFunctionDescriptor> props,
                  LazyJavaResolverContext c);


    void removeItems(ClassDescriptor dbs,
                     Name entityId,
                     Collection<SimpleFunctionDescriptor> props,
                     LazyJavaResolverContext c);


    List<Name> getItems(ClassDescriptor dbs,
                             LazyJavaResolverContext c);


    List<Name> getPaths(ClassDescriptor dbs,
                         LazyJavaResolverContext c);

    /**
     * Holder for shared defaults. defaultStore is assigned once, in the static initializer, when
     * Defaults is first initialized.
     */
    public static final class Defaults {

        public static final ItemRepository.Defaults INSTANCE = new ItemRepository.Defaults();

        public static final CompositeSyntheticJavaPartsProvider defaultStore;

        public final CompositeSyntheticJavaPartsProvider getDefaultStore() {
            return defaultStore;
        }

        static {
            // The composite is built from an empty list, so it wraps no parts.
            defaultStore = new CompositeSyntheticJavaPartsProvider(CollectionsKt.emptyList());
        }
    }
}
