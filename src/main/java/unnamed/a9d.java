package unnamed;

public class a9d {
    public final hm7 p0;
    public final gmf p1;
    public final rph p2;
    public final g48 p3;

    public a9d(hm7 p0, gmf p1, rph p2, g48 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
