package unnamed;

public class k6f {
    public final d5j p0;

    public k6f(d5j p0) {
        this.p0 = p0;
    }
}
