package unnamed;

public class k2e {
    public final zej p0;

    public k2e(zej p0) {
        this.p0 = p0;
    }
}
