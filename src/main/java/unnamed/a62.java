package unnamed;

public class a62 {
    public final gmf p0;
    public final yy5 p1;
    public final ouh p2;
    public final rx4 p3;

    public a62(gmf p0, yy5 p1, ouh p2, rx4 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
