package unnamed;

public class n26 {
    public final azf p0;

    public n26(azf p0) {
        this.p0 = p0;
    }
}
