package unnamed;

public class png {
    public final cq4 p0;

    public png(cq4 p0) {
        this.p0 = p0;
    }
}
