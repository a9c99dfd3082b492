package unnamed;

public class sa2 {
    public final qsc p0;
    public final gmf p1;
    public final qe9 p2;
    public final a44 p3;
    public final z38 p4;
    public final bih p5;

    public sa2(qsc p0, gmf p1, qe9 p2, a44 p3, z38 p4, bih p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
