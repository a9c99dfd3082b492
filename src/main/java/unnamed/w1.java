package unnamed;

public class w1 {
    public final tdi p0;
    public final bdi p1;
    public final n1 p2;
    public final s p3;

    public w1(tdi p0, bdi p1, n1 p2, s p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
