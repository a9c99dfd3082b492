/*
 * Dagger provides method: it obtains the repository for a P2PDatabase and throws if the result is
 * null.
 */
package unnamed;

import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;

import dagger.internal.Preconditions;

public final class P2PRepositoryModule {
    public static c5c providesp2pRepository(P2PDatabase p2PDatabase) {
        return Preconditions.checkNotNullFromProvides(P2PRepositoryProvider.INSTANCE.provideRepository(p2PDatabase));
    }
}
