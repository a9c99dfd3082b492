package unnamed;

public class dof {
    public final zdb p0;

    public dof(zdb p0) {
        this.p0 = p0;
    }
}
