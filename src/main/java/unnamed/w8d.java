package unnamed;

public class w8d {
    public final gmf p0;
    public final e7d p1;
    public final y7d p2;
    public final o8e p3;

    public w8d(gmf p0, e7d p1, y7d p2, o8e p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
