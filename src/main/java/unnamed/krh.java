package unnamed;

public class krh {
    public final android.app.Application p0;
    public final du6 p1;
    public final m65 p2;
    public final ba7 p3;

    public krh(android.app.Application p0, du6 p1, m65 p2, ba7 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
