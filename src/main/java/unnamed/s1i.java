package unnamed;

public class s1i {
    public final w8d p0;
    public final ofj p1;
    public final cmf p2;

    public s1i(w8d p0, ofj p1, cmf p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
