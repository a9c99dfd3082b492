/*
 * Declares a factory for a PackageFragmentProvider, with a Companion that finds an implementation
 * through java.util.ServiceLoader. getLoader caches the first provider found in a Lazy, while
 * getDefault runs a fresh lookup on every call. If no provider is registered, both paths throw
 * IllegalStateException.
 */
package unnamed;

import java.util.ServiceLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface BuiltInsLoader {

    /**
     * Reading this constant initializes Companion, whose static block sets instance before
     * loaderLazy.
     */
    BuiltInsLoader.Companion Companion = BuiltInsLoader.Companion.instance;

    public static final class Companion {
        public static final BuiltInsLoader.Companion instance;
        public static final Lazy<BuiltInsLoader> loaderLazy;

        public BuiltInsLoader getLoader() {
            return loaderLazy.getValue();
        }

        public static BuiltInsLoader getDefault() {
            return loadService();
        }

        /**
         * Searches with the interface's own class loader; ServiceLoader reads provider names from
         * META-INF/services.
         */
        public static BuiltInsLoader loadService() {
            ServiceLoader loader =
                    ServiceLoader.load(
                            BuiltInsLoader.class,
                            BuiltInsLoader.class.getClassLoader());
            Intrinsics.checkNotNull(loader);
            // firstOrNull walks the ServiceLoader iterator, so only the first listed provider is
            // instantiated and later entries are ignored.
            BuiltInsLoader builtInsLoader = (BuiltInsLoader) CollectionsKt.firstOrNull(loader);
            if (builtInsLoader == null) {
                throw new IllegalStateException(
                        "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
            }
            return builtInsLoader;
        }

        static {
            instance = new Companion();
            // PUBLICATION mode lets several threads run loadService at once on first access, but
            // every thread then sees the single value stored first.
            loaderLazy =
                    LazyKt.lazy(
                            LazyThreadSafetyMode.PUBLICATION, () -> loadService());
        }
    }

    PackageFragmentProvider createBuiltIns(StorageManager moduleContext,
                                           ModuleDescriptor storageManager,
                                           Iterable<? extends ClassDescriptorFactory> contributions,
                                           PlatformDependentDeclarationFilter settings,
                                           ClassMembersProvider additionalClassPartsProvider,
                                           boolean isEnabled);

}
