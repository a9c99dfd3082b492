package unnamed;

public class cx implements zw {
    public final in7 p0;
    public final gmf p1;

    public cx(in7 p0, gmf p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
