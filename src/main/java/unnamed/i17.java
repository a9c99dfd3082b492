/*
 * Keeps final references to six constructor arguments, one of them a whole Set of emi values. That
 * set is stored exactly as it was passed, not copied.
 */
package unnamed;

import java.util.Set;

public class i17 {
    public final bjd bjd;
    public final xli xli;
    public final Set<emi> setOfEmi;
    public final ld1 ld1;
    public final xj3 xj3;
    public final gmf gmf;

    public i17(bjd bjd, xli xli, Set<emi> setOfEmi, ld1 ld1, xj3 xj3, gmf gmf) {
        this.bjd = bjd;
        this.xli = xli;
        this.setOfEmi = setOfEmi;
        this.ld1 = ld1;
        this.xj3 = xj3;
        this.gmf = gmf;
    }
}
