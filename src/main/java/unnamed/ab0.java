package unnamed;

public class ab0 {
    public final gmf p0;

    public ab0(gmf p0) {
        this.p0 = p0;
    }
}
