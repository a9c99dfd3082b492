package unnamed;

public class n1i {
    public final vci p0;
    public final kdi p1;
    public final w8d p2;
    public final gmf p3;
    public final mc9 p4;
    public final rx4 p5;

    public n1i(vci p0, kdi p1, w8d p2, gmf p3, mc9 p4, rx4 p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
