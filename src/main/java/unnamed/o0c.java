package unnamed;

public class o0c implements n0c {
    public final rx4 p0;
    public final dagger.Lazy<fv8> p1;

    public o0c(rx4 p0, dagger.Lazy<fv8> p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
