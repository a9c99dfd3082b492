package unnamed;

public class pr3 {
    public final l41 p0;
    public final a9d p1;
    public final qs3 p2;
    public final cmf p3;
    public final gmf p4;

    public pr3(l41 p0, a9d p1, qs3 p2, cmf p3, gmf p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
