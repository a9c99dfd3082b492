package unnamed;

public class wgj {
    public final ofj p0;
    public final bjd p1;
    public final cmf p2;
    public final dagger.Lazy<e1i> p3;
    public final bih p4;
    public final gmf p5;

    public wgj(ofj p0, bjd p1, cmf p2, dagger.Lazy<e1i> p3, bih p4, gmf p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
