package unnamed;

public class s17 {
    public final ku6 p0;

    public s17(ku6 p0) {
        this.p0 = p0;
    }
}
