package unnamed;

public class ei4 {
    public final w8d p0;
    public final t9e p1;
    public final mc9 p2;

    public ei4(w8d p0, t9e p1, mc9 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
