/*
 * Builds an okc from eight dagger.Lazy handles and passes them on unresolved, so this call creates
 * none of their targets.
 */
package unnamed;

public class vui {
    public static okc a(dagger.Lazy<v9i> v9iLazy, dagger.Lazy<pc9> pc9Lazy, dagger.Lazy<ndi> ndiLazy, dagger.Lazy<h48> h48Lazy, dagger.Lazy<j1e> j1eLazy, dagger.Lazy<wn5> wn5Lazy, dagger.Lazy<azf> azfLazy, dagger.Lazy<zu3> zu3Lazy) {
        return new okc(v9iLazy, pc9Lazy, ndiLazy, h48Lazy, j1eLazy, wn5Lazy, azfLazy, zu3Lazy);
    }
}
