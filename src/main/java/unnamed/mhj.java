/*
 * Implements khj with rx4, a provider of a6c and mc9; nhj takes a khj.
 */
package unnamed;

public class mhj implements khj {
    public final rx4 rx4;
    /**
     * javax.inject.Provider defers obtaining an a6c until get is called, so none is needed at
     * construction.
     */
    public final javax.inject.Provider<a6c> provider;
    public final mc9 mc9;

    public mhj(rx4 rx4, javax.inject.Provider<a6c> provider, mc9 mc9) {
        this.rx4 = rx4;
        this.provider = provider;
        this.mc9 = mc9;
    }
}
