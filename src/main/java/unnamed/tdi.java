package unnamed;

public class tdi {
    public final s p0;

    public tdi(s p0) {
        this.p0 = p0;
    }
}
