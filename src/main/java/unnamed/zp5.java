/*
 * Holds an h48 and an rph, both final; yr3 keeps a zp5.
 */
package unnamed;

public class zp5 {
    public final h48 h48;
    public final rph rph;

    public zp5(h48 h48, rph rph) {
        this.h48 = h48;
        this.rph = rph;
    }
}
