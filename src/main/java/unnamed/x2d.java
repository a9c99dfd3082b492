package unnamed;

public class x2d {
    public final gmf p0;
    public final azf p1;

    public x2d(gmf p0, azf p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
