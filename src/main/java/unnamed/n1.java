/*
 * Holds eleven collaborators fixed at construction in final public fields, one of them a provider
 * of wff rather than a wff itself.
 */
package unnamed;

public class n1 {
    public final azf azf;
    public final gmf gmf;
    public final pac pac;
    public final s s;
    public final wn5 wn5;
    public final mc9 mc9;
    public final f9e f9e;
    /**
     * Each get on this javax.inject.Provider obtains the wff then, so none is needed when n1 is
     * built.
     */
    public final javax.inject.Provider<wff> provider;
    public final w8d w8d;
    public final zvh zvh;
    public final f75 f75;

    public n1(azf azf, gmf gmf, pac pac, s s, wn5 wn5, mc9 mc9, f9e f9e, javax.inject.Provider<wff> provider, w8d w8d, zvh zvh, f75 f75) {
        this.azf = azf;
        this.gmf = gmf;
        this.pac = pac;
        this.s = s;
        this.wn5 = wn5;
        this.mc9 = mc9;
        this.f9e = f9e;
        this.provider = provider;
        this.w8d = w8d;
        this.zvh = zvh;
        this.f75 = f75;
    }
}
