package unnamed;

public class i6f {
    public final d5j p0;

    public i6f(d5j p0) {
        this.p0 = p0;
    }
}
