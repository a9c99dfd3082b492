package unnamed;

public class mp9 implements lp9 {
    public final jp9 p0;
    public final rx4 p1;
    public final hm7 p2;

    public mp9(jp9 p0, rx4 p1, hm7 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
