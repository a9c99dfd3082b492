package unnamed;

public class xj3 {
    public final u17 p0;
    public final m17 p1;
    public final q17 p2;
    public final s17 p3;
    public final o17 p4;

    public xj3(u17 p0, m17 p1, q17 p2, s17 p3, o17 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
