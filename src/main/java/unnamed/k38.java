package unnamed;

public class k38 {
    public final us4 p0;

    public k38(us4 p0) {
        this.p0 = p0;
    }
}
