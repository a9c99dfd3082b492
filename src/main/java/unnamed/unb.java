package unnamed;

public class unb {
    public final mpb mpb;

    public unb(mpb mpb) {
        this.mpb = mpb;
    }
}
