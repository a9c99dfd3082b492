package unnamed;

import java.util.concurrent.Executor;

public class ba7 {
    public final rph p0;
    public final Object p1;
    public final i9c p2;
    public final qe9 p3;
    public final gmf p4;
    public final Executor p5;
    public final azf p6;
    public final ia p7;
    public final xq5 p8;

    public ba7(rph p0, Object p1, i9c p2, qe9 p3, gmf p4, Executor p5, azf p6, ia p7, xq5 p8) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
    }
}
