package unnamed;

public class b52 {
    public final android.app.Application p0;
    public final r01 p1;
    public final u01 p2;
    public final ba7 p3;

    public b52(android.app.Application p0, r01 p1, u01 p2, ba7 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
