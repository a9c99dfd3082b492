package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LazyScope extends LazyHolder {

    public final MemoizedFunction<DeclarationScope> lazyScope;

    public LazyScope(Function0<? extends DeclarationScope> getScope) {
        this(null, getScope, 1, null);
    }

    public LazyScope(ModuleContext storageManager, Function0<? extends DeclarationScope> getScope) {
        this.lazyScope = storageManager.createLazyValue(new ScopeInitializer(getScope));
    }

    // Bit 0 of the mask selects the default storage manager.
    public LazyScope(ModuleContext storageManager, Function0 getScope, int i, DefaultConstructorMarker defaultConstructorMarker) {

        this((i & 1) != 0 ? LockStrategies.NO_LOCKS : storageManager, getScope);
    }

    @Override
    public DeclarationScope getScope() {
        return lazyScope.invoke();
    }

    public static DeclarationScope scopeOf(Function0 getScope) {
        return computeScope(getScope);
    }

    public static final DeclarationScope computeScope(Function0 getScope) {
        DeclarationScope scope = (DeclarationScope) getScope.invoke();
        return scope instanceof LazyHolder ? ((LazyHolder) scope).getActualScope() : scope;
    }
}
