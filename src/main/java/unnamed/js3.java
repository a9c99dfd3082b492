package unnamed;

public class js3 {
    public final wr3 p0;
    public final r01 p1;
    public final u01 p2;

    public js3(wr3 p0, r01 p1, u01 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
