/*
 * Implements n0c with rx4 and a lazily built fv8, which mv8 can create.
 */
package unnamed;

public class o0c implements n0c {
    public final rx4 rx4;
    public final dagger.Lazy<fv8> fv8Lazy;

    public o0c(rx4 rx4, dagger.Lazy<fv8> fv8Lazy) {
        this.rx4 = rx4;
        this.fv8Lazy = fv8Lazy;
    }
}
