package unnamed;

public class l1e implements j1e {
    public final tk1 p0;
    public final z10 p1;

    public l1e(tk1 p0, z10 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
