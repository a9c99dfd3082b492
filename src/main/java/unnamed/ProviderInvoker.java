package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that hands the call on to the provider factory.
 */
public class ProviderInvoker implements Function0 {

    public final ProviderModule.ProviderFactory delegate;

    public ProviderInvoker(ProviderModule.ProviderFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        // Each call asks the factory again. This class holds no result between calls.
        return ProviderModule.ProviderFactory.provide(delegate);
    }
}
