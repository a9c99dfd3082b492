package unnamed;

public class dc2 {
    public final rx4 p0;
    public final uh4 p1;
    public final bih p2;
    public final pq5 p3;

    public dc2(rx4 p0, uh4 p1, bih p2, pq5 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
