package unnamed;

public class m1i {
    public final a62 p0;
    public final rx4 p1;

    public m1i(a62 p0, rx4 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
