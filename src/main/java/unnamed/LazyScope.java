/*
 * A member scope adapter whose real scope is computed lazily, on the first getWorkerScope call,
 * through a storage manager's lazy value. computeScope unwraps a result that is itself an adapter,
 * so the worker is that adapter's actual scope rather than another wrapper layer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class LazyScope extends AbstractScopeAdapter {

    public final NotNullLazyValue<MemberScope> lazyScope;

    public LazyScope(Function0<? extends MemberScope> getScope) {
        // Mask 1 makes the four-argument constructor ignore the null manager and use
        // LockBasedStorageManager.NO_LOCKS.
        this(null, getScope, 1, null);
    }

    public LazyScope(StorageManager storageManager, Function0<? extends MemberScope> getScope) {
        this.lazyScope = storageManager.createLazyValue(() -> computeScope(getScope));
    }

    // Bit 0 of the mask selects the default storage manager.
    public LazyScope(StorageManager storageManager, Function0 getScope, int i, DefaultConstructorMarker defaultConstructorMarker) {

        this((i & 1) != 0 ? LockBasedStorageManager.NO_LOCKS : storageManager, getScope);
    }

    @Override
    protected MemberScope getWorkerScope() {
        // The first call runs the supplied function; later calls return the value cached by the
        // lazy value.
        return lazyScope.invoke();
    }

    public static MemberScope scopeOf(Function0 getScope) {
        return computeScope(getScope);
    }

    public static final MemberScope computeScope(Function0 getScope) {
        MemberScope scope = (MemberScope) getScope.invoke();
        // An adapter result is replaced by its actual scope, and any other scope is returned as
        // is.
        return scope instanceof AbstractScopeAdapter ? ((AbstractScopeAdapter) scope).getActualScope() : scope;
    }
}
