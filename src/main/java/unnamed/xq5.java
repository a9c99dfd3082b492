package unnamed;

public class xq5 {
    public final f9e p0;
    public final w8d p1;
    public final ei4 p2;
    public final rx4 p3;

    public xq5(f9e p0, w8d p1, ei4 p2, rx4 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
