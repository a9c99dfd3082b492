package unnamed;

public class muf {
    public final zu6 p0;
    public final av6 p1;
    public final yu6 p2;
    public final xu6 p3;
    public final s38 p4;
    public final r38 p5;
    public final gmf p6;
    public final kof p7;

    public muf(zu6 p0, av6 p1, yu6 p2, xu6 p3, s38 p4, r38 p5, gmf p6, kof p7) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
    }
}
