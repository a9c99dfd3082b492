package unnamed;

public class ong {
    public final cq4 p0;

    public ong(cq4 p0) {
        this.p0 = p0;
    }
}
