package unnamed;

public class e1i {
    public final p26 p0;

    public e1i(p26 p0) {
        this.p0 = p0;
    }
}
