/*
 * Holds the P2PDatabase it is given, such as one that a5c builds.
 */
package unnamed;

import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase;

public class c5c {
    public final P2PDatabase p2PDatabase;

    public c5c(P2PDatabase p2PDatabase) {
        this.p2PDatabase = p2PDatabase;
    }
}
