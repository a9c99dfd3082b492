package unnamed;

public class o17 {
    public final ku6 p0;

    public o17(ku6 p0) {
        this.p0 = p0;
    }
}
