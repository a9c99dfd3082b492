/*
 * Holds an ao0, a gf, an rx4 and an ag; vui and zic receive zu3 lazily, while z1g takes it
 * directly.
 */
package unnamed;

public class zu3 {
    public final ao0 ao0;
    public final gf gf;
    public final rx4 rx4;
    public final ag ag;

    public zu3(ao0 ao0, gf gf, rx4 rx4, ag ag) {
        this.ao0 = ao0;
        this.gf = gf;
        this.rx4 = rx4;
        this.ag = ag;
    }
}
