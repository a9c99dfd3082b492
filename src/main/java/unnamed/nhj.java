package unnamed;

public class nhj {
    public final android.app.Application p0;
    public final hs6 p1;
    public final rx4 p2;
    public final khj p3;
    public final k2e p4;
    public final hfj p5;

    public nhj(android.app.Application p0, hs6 p1, rx4 p2, khj p3, k2e p4, hfj p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
