package unnamed;

import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;

public final class P2PRepositoryModule implements ProvidesFactory {
    public static P2PRepository providesp2pRepository(P2PDatabase p2PDatabase) {
        // A null repository from the provider is rejected by the provision check.
        return ProvisionChecks.checkNotNullFromProvides(P2PRepositoryProvider.INSTANCE.provideRepository(p2PDatabase));
    }
}
