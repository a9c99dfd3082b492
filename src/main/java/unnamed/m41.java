package unnamed;

public class m41 implements l41 {
    public final hx p0;
    public final lx p1;
    public final rx4 p2;
    public final hm7 p3;
    public final r01 p4;

    public m41(hx p0, lx p1, rx4 p2, hm7 p3, r01 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
