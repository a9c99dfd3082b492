package unnamed;

public class om9 {
    public final gwh p0;

    public om9(gwh p0) {
        this.p0 = p0;
    }
}
