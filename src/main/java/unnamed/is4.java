package unnamed;

public class is4 {
    public final android.app.Application p0;
    public final cmf p1;
    public final rq5 p2;
    public final jq5 p3;
    public final q90 p4;
    public final wp5 p5;
    public final dq5 p6;
    public final udi p7;
    public final y9i p8;
    public final qd9 p9;

    public is4(android.app.Application p0, cmf p1, rq5 p2, jq5 p3, q90 p4, wp5 p5, dq5 p6, udi p7, y9i p8, qd9 p9) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
    }
}
