package unnamed;

public class gdi {
    public final w8d p0;
    public final n1i p1;
    public final s1i p2;
    public final p1i p3;

    public gdi(w8d p0, n1i p1, s1i p2, p1i p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
