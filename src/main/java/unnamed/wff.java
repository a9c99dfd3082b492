package unnamed;

public class wff {
    public final bih p0;
    public final a62 p1;

    public wff(bih p0, a62 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
