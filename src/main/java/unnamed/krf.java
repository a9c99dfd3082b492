package unnamed;

public class krf {
    public final unf p0;
    public final vnf p1;
    public final wt6 p2;
    public final vt6 p3;

    public krf(unf p0, vnf p1, wt6 p2, vt6 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
