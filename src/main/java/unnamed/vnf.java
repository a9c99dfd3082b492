package unnamed;

public class vnf {
    public final or1 p0;

    public vnf(or1 p0) {
        this.p0 = p0;
    }
}
