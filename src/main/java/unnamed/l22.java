package unnamed;

public class l22 {
    public final p26 p0;

    public l22(p26 p0) {
        this.p0 = p0;
    }
}
