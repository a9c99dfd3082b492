package unnamed;

public class bp6 {
    public final ejd p0;
    public final bjd p1;
    public final mc9 p2;

    public bp6(ejd p0, bjd p1, mc9 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
