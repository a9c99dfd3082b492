package unnamed;

public class j18 {
    public final android.app.Application p0;
    public final okc p1;
    public final zgb p2;

    public j18(android.app.Application p0, okc p1, zgb p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
