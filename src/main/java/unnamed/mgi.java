/*
 * Factory that builds a new hdi from us4 and pac on every call, keeping no instance.
 */
package unnamed;

public class mgi {
    public static hdi a(us4 us4, pac pac) {
        return new hdi(us4, pac);
    }
}
