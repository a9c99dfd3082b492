package unnamed;

public class k2g {
    public final android.app.Application p0;
    public final y9i p1;

    public k2g(android.app.Application p0, y9i p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
