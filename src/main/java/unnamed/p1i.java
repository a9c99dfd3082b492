package unnamed;

public class p1i {
    public final a62 p0;
    public final w8d p1;
    public final gmf p2;
    public final mc9 p3;
    public final rx4 p4;

    public p1i(a62 p0, w8d p1, gmf p2, mc9 p3, rx4 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
