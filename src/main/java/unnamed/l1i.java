package unnamed;

public class l1i {
    public final p26 p0;
    public final rph p1;
    public final rx4 p2;
    public final cmf p3;
    public final i6f p4;
    public final m1i p5;
    public final jrc p6;

    public l1i(p26 p0, rph p1, rx4 p2, cmf p3, i6f p4, m1i p5, jrc p6) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
}
