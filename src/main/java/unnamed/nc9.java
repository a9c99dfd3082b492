package unnamed;

public class nc9 implements mc9 {
    public final cmf p0;

    public nc9(cmf p0) {
        this.p0 = p0;
    }
}
