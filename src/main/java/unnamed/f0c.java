/*
 * Static factory wrapping the given rph in a new emi, so only the emi's rph field is set.
 */
package unnamed;

public class f0c {
    public static emi a(rph rph) {
        return new emi(rph);
    }
}
