package unnamed;

public class jf0 {
    public final android.app.Application p0;
    public final azf p1;
    public final a9c p2;
    public final y9i p3;
    public final qd9 p4;
    public final dagger.Lazy<a62> p5;
    public final pac p6;

    public jf0(android.app.Application p0, azf p1, a9c p2, y9i p3, qd9 p4, dagger.Lazy<a62> p5, pac p6) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
}
