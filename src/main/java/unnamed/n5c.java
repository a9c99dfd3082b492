package unnamed;

public class n5c {
    public final rx4 p0;
    public final c5c p1;
    public final bih p2;

    public n5c(rx4 p0, c5c p1, bih p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
