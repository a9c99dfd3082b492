package unnamed;

public class m17 {
    public final ku6 p0;
    public final jyf p1;
    public final gmf p2;

    public m17(ku6 p0, jyf p1, gmf p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
