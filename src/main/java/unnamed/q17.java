package unnamed;

public class q17 {
    public final ku6 p0;

    public q17(ku6 p0) {
        this.p0 = p0;
    }
}
