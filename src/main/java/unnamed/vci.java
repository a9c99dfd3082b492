package unnamed;

public class vci {
    public final a62 p0;

    public vci(a62 p0) {
        this.p0 = p0;
    }
}
