package unnamed;

public class pjd {
    public final o2 p0;
    public final m2 p1;
    public final bp6 p2;
    public final bgj p3;
    public final a0c p4;

    public pjd(o2 p0, m2 p1, bp6 p2, bgj p3, a0c p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
