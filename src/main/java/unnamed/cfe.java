package unnamed;

public class cfe {
    public final p26 p0;
    public final rx4 p1;
    public final i6f p2;
    public final m1i p3;
    public final zvh p4;

    public cfe(p26 p0, rx4 p1, i6f p2, m1i p3, zvh p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
