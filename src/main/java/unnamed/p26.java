package unnamed;

public class p26 {
    public final i16 p0;
    public final tx p1;
    public final bih p2;
    public final jye p3;
    public final gmf p4;

    public p26(i16 p0, tx p1, bih p2, jye p3, gmf p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
