package unnamed;

public class vhj {
    public final android.app.Application p0;
    public final zej p1;
    public final hs6 p2;
    public final rx4 p3;
    public final hfj p4;
    public final bjd p5;
    public final wn5 p6;

    public vhj(android.app.Application p0, zej p1, hs6 p2, rx4 p3, hfj p4, bjd p5, wn5 p6) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
}
