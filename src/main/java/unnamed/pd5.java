package unnamed;

public class pd5 {
    public final dagger.Lazy<p26> p0;
    public final md5 p1;

    public pd5(dagger.Lazy<p26> p0, md5 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
