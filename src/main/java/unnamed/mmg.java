package unnamed;

public class mmg {
    public final android.app.Application p0;
    public final jyf p1;
    public final dagger.Lazy<wp5> p2;

    public mmg(android.app.Application p0, jyf p1, dagger.Lazy<wp5> p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
