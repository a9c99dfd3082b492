package unnamed;

public final class LazyScope extends LazyHolder {

    public final MemoizedFunction<DeclarationScope> lazyScope;

    public LazyScope(Supplier<? extends DeclarationScope> getScope) {
        this(null, getScope, 1, null);
    }

    public LazyScope(ModuleContext storageManager, Supplier<? extends DeclarationScope> getScope) {
        this.lazyScope = storageManager.createLazyValue(new ScopeInitializer(getScope));
    }

    // Bit 0 of the mask selects the default storage manager.
    public LazyScope(ModuleContext storageManager, Supplier getScope, int i, ConstructorMarker defaultConstructorMarker) {

        this((i & 1) != 0 ? LockStrategies.NO_LOCKS : storageManager, getScope);
    }

    @Override
    public DeclarationScope getScope() {
        return lazyScope.invoke();
    }

    public static DeclarationScope scopeOf(Supplier getScope) {
        return computeScope(getScope);
    }

    public static final DeclarationScope computeScope(Supplier getScope) {
        DeclarationScope scope = (DeclarationScope) getScope.invoke();
        return scope instanceof LazyHolder ? ((LazyHolder) scope).getActualScope() : scope;
    }
}
