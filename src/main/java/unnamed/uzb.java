package unnamed;

public class uzb {
    public final c0c p0;
    public final cmf p1;

    public uzb(c0c p0, cmf p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
