/*
 * Returns the c5c that P2PRepositoryModule.providesp2pRepository builds from the P2PDatabase.
 */
package unnamed;

import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;

public class z4c {
    public static c5c a(P2PDatabase p2PDatabase) {
        return P2PRepositoryModule.providesp2pRepository(p2PDatabase);
    }
}
