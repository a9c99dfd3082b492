package unnamed;

public class y38 {
    public final k38 p0;
    public final azf p1;
    public final gmf p2;

    public y38(k38 p0, azf p1, gmf p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
