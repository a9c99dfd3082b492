/*
 * Holds six collaborators; at9 arrives as a javax.inject.Provider, so zej holds no at9 of its own,
 * only the means to ask for one on each get().
 */
package unnamed;

public class zej {
    public final rx4 rx4;
    public final xw4 xw4;
    public final hfj hfj;
    public final umg umg;
    public final javax.inject.Provider<at9> provider;
    public final mc9 mc9;

    public zej(rx4 rx4, xw4 xw4, hfj hfj, umg umg, javax.inject.Provider<at9> provider, mc9 mc9) {
        this.rx4 = rx4;
        this.xw4 = xw4;
        this.hfj = hfj;
        this.umg = umg;
        this.provider = provider;
        this.mc9 = mc9;
    }
}
