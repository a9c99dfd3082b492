package unnamed;

public class c0c {
    public final my p0;
    public final gmf p1;
    public final rx4 p2;

    public c0c(my p0, gmf p1, rx4 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
