package unnamed;

public class i8a implements h8a {
    public final gmf p0;

    public i8a(gmf p0) {
        this.p0 = p0;
    }
}
