package unnamed;

public class au6 {
    public final gmf p0;

    public au6(gmf p0) {
        this.p0 = p0;
    }
}
