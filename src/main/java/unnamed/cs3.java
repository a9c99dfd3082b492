package unnamed;

public class cs3 {
    public final gmf p0;
    public final dp9 p1;
    public final cmf p2;
    public final hm7 p3;
    public final bk7 p4;

    public cs3(gmf p0, dp9 p1, cmf p2, hm7 p3, bk7 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
