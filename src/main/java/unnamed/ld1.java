package unnamed;

public class ld1 {
    public final cmf p0;
    public final azf p1;

    public ld1(cmf p0, azf p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
