package unnamed;

public class vui {
    public static okc a(dagger.Lazy<v9i> p0, dagger.Lazy<pc9> p1, dagger.Lazy<ndi> p2, dagger.Lazy<h48> p3, dagger.Lazy<j1e> p4, dagger.Lazy<wn5> p5, dagger.Lazy<azf> p6, dagger.Lazy<zu3> p7) {
        return null;
    }
}
