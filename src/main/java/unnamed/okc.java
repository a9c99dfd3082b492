/*
 * Holds eight dagger.Lazy references, so none of v9i, pc9, ndi, h48, j1e, wn5, azf or zu3 is
 * created when okc is built; each is made on its first get and then reused.
 */
package unnamed;

public class okc {
    public final dagger.Lazy<v9i> v9iLazy;
    public final dagger.Lazy<pc9> pc9Lazy;
    public final dagger.Lazy<ndi> ndiLazy;
    public final dagger.Lazy<h48> h48Lazy;
    public final dagger.Lazy<j1e> j1eLazy;
    public final dagger.Lazy<wn5> wn5Lazy;
    public final dagger.Lazy<azf> azfLazy;
    public final dagger.Lazy<zu3> zu3Lazy;

    public okc(dagger.Lazy<v9i> v9iLazy, dagger.Lazy<pc9> pc9Lazy, dagger.Lazy<ndi> ndiLazy, dagger.Lazy<h48> h48Lazy, dagger.Lazy<j1e> j1eLazy, dagger.Lazy<wn5> wn5Lazy, dagger.Lazy<azf> azfLazy, dagger.Lazy<zu3> zu3Lazy) {
        this.v9iLazy = v9iLazy;
        this.pc9Lazy = pc9Lazy;
        this.ndiLazy = ndiLazy;
        this.h48Lazy = h48Lazy;
        this.j1eLazy = j1eLazy;
        this.wn5Lazy = wn5Lazy;
        this.azfLazy = azfLazy;
        this.zu3Lazy = zu3Lazy;
    }
}
