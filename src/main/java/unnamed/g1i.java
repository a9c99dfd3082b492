package unnamed;

public class g1i {
    public final rph p0;
    public final p26 p1;
    public final rx4 p2;
    public final cmf p3;
    public final m1i p4;

    public g1i(rph p0, p26 p1, rx4 p2, cmf p3, m1i p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
