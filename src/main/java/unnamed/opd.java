package unnamed;

public class opd {
    public final android.app.Application p0;
    public final bt3 p1;
    public final dagger.Lazy<yr3> p2;
    public final dagger.Lazy<dc2> p3;
    public final h48 p4;

    public opd(android.app.Application p0, bt3 p1, dagger.Lazy<yr3> p2, dagger.Lazy<dc2> p3, h48 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
