package unnamed;

public class u17 {
    public final gmf p0;
    public final azf p1;
    public final jyf p2;
    public final ku6 p3;

    public u17(gmf p0, azf p1, jyf p2, ku6 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
