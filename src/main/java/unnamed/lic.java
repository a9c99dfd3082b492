/*
 * Static factory that passes its five arguments, in order, into a new j90.
 */
package unnamed;

public class lic {
    public static j90 a(rx4 rx4, cmf cmf, i90 i90, ut4 ut4, us4 us4) {
        return new j90(rx4, cmf, i90, ut4, us4);
    }
}
