package unnamed;

public class aai implements y9i {
    public final azf azf;
    public final rx4 rx4;
    public final dof dof;

    public aai(azf azf, rx4 rx4, dof dof) {
        this.azf = azf;
        this.rx4 = rx4;
        this.dof = dof;
    }
}
