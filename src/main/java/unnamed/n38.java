package unnamed;

public class n38 {
    public final rph p0;

    public n38(rph p0) {
        this.p0 = p0;
    }
}
