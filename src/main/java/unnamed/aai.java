package unnamed;

public class aai implements y9i {
    public final azf p0;
    public final rx4 p1;
    public final dof p2;

    public aai(azf p0, rx4 p1, dof p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
