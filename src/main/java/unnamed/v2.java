package unnamed;

public class v2 {
    public final gmf p0;
    public final s p1;
    public final vli p2;

    public v2(gmf p0, s p1, vli p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
