package unnamed;

public class yr3 {
    public final mz p0;
    public final hm7 p1;
    public final qs3 p2;
    public final ax1 p3;
    public final zp5 p4;
    public final a9d p5;
    public final gmf p6;
    public final cmf p7;
    public final rx4 p8;

    public yr3(mz p0, hm7 p1, qs3 p2, ax1 p3, zp5 p4, a9d p5, gmf p6, cmf p7, rx4 p8) {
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
