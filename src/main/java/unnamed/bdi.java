package unnamed;

public class bdi {
    public final s p0;

    public bdi(s p0) {
        this.p0 = p0;
    }
}
