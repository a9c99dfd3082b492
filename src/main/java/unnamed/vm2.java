package unnamed;

public class vm2 {
    public final wp5 p0;

    public vm2(wp5 p0) {
        this.p0 = p0;
    }
}
