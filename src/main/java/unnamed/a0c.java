package unnamed;

public class a0c {
    public final n0c p0;

    public a0c(n0c p0) {
        this.p0 = p0;
    }
}
