package unnamed;

public class o0e {
    public final android.app.Application p0;
    public final a44 p1;
    public final cmf p2;
    public final Object p3;
    public final y9i p4;

    public o0e(android.app.Application p0, a44 p1, cmf p2, Object p3, y9i p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
