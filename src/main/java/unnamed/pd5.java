/*
 * Holds an md5 and a dagger.Lazy of p26, so p26 is built only when get() is first called.
 */
package unnamed;

public class pd5 {
    public final dagger.Lazy<p26> p26Lazy;
    public final md5 md5;

    public pd5(dagger.Lazy<p26> p26Lazy, md5 md5) {
        this.p26Lazy = p26Lazy;
        this.md5 = md5;
    }
}
