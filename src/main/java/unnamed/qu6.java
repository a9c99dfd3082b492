package unnamed;

public class qu6 {
    public final w8d p0;
    public final zvh p1;

    public qu6(w8d p0, zvh p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
