package unnamed;

public class x74 {
    public final u74 p0;

    public x74(u74 p0) {
        this.p0 = p0;
    }
}
