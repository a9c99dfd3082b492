package unnamed;

public class jyf {
    public final azf p0;
    public final suc p1;
    public final rx4 p2;

    public jyf(azf p0, suc p1, rx4 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
