package unnamed;

public class q3a {
    public final h8a p0;
    public final cmf p1;

    public q3a(h8a p0, cmf p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
