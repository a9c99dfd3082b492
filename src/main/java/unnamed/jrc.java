package unnamed;

public class jrc {
    public final cmf p0;
    public final hm7 p1;

    public jrc(cmf p0, hm7 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
