package unnamed;

public class ep4 {
    public final k38 p0;

    public ep4(k38 p0) {
        this.p0 = p0;
    }
}
