package unnamed;

public class n01 {
    public final android.app.Application p0;
    public final ba7 p1;

    public n01(android.app.Application p0, ba7 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
