package unnamed;

public class vli {
    public final s p0;
    public final n1 p1;
    public final cmi p2;

    public vli(s p0, n1 p1, cmi p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
