package unnamed;

import java.util.Set;

public class i17 {
    public final bjd p0;
    public final xli p1;
    public final Set<emi> p2;
    public final ld1 p3;
    public final xj3 p4;
    public final gmf p5;

    public i17(bjd p0, xli p1, Set<emi> p2, ld1 p3, xj3 p4, gmf p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
