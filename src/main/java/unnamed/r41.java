package unnamed;

public class r41 {
    public final android.app.Application p0;
    public final or0 p1;
    public final hs6 p2;
    public final l41 p3;
    public final myi p4;
    public final nr3 p5;
    public final pr3 p6;

    public r41(android.app.Application p0, or0 p1, hs6 p2, l41 p3, myi p4, nr3 p5, pr3 p6) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
}
