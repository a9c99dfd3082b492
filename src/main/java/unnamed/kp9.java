package unnamed;

public class kp9 implements jp9 {
    public final cmf p0;
    public final rx4 p1;
    public final lx p2;

    public kp9(cmf p0, rx4 p1, lx p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
