package unnamed;

public class myi {
    public final l41 p0;
    public final hm7 p1;
    public final pq5 p2;
    public final uh4 p3;

    public myi(l41 p0, hm7 p1, pq5 p2, uh4 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
