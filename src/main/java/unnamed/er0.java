package unnamed;

public class er0 {
    public final android.app.Application p0;
    public final ba7 p1;

    public er0(android.app.Application p0, ba7 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
