package unnamed;

public class df9 {
    public final reh p0;

    public df9(reh p0) {
        this.p0 = p0;
    }
}
