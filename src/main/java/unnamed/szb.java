package unnamed;

public class szb {
    public final c0c p0;

    public szb(c0c p0) {
        this.p0 = p0;
    }
}
