package unnamed;

public class zvh {
    public final cmf p0;

    public zvh(cmf p0) {
        this.p0 = p0;
    }
}
