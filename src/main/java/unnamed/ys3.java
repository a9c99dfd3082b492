package unnamed;

public class ys3 {
    public final f9e p0;

    public ys3(f9e p0) {
        this.p0 = p0;
    }
}
