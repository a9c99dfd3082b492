package unnamed;

public class wu6 {
    public final lp9 p0;
    public final gmf p1;

    public wu6(lp9 p0, gmf p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
