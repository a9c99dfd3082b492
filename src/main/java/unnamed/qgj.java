/*
 * Implements ngj by holding five collaborators in public final fields set once by the constructor.
 */
package unnamed;

public class qgj implements ngj {
    public final rx4 rx4;
    public final xw4 xw4;
    /**
     * fv8 comes through a javax.inject.Provider, so an instance is fetched with get() when needed
     * rather than at construction.
     */
    public final javax.inject.Provider<fv8> provider;
    public final zgb zgb;
    public final mc9 mc9;

    public qgj(rx4 rx4, xw4 xw4, javax.inject.Provider<fv8> provider, zgb zgb, mc9 mc9) {
        this.rx4 = rx4;
        this.xw4 = xw4;
        this.provider = provider;
        this.zgb = zgb;
        this.mc9 = mc9;
    }
}
