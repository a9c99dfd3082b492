package unnamed;

public class f9e {
    public final o8e p0;
    public final gmf p1;
    public final mc9 p2;
    public final rx4 p3;
    public final bih p4;

    public f9e(o8e p0, gmf p1, mc9 p2, rx4 p3, bih p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
