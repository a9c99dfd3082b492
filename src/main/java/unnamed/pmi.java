/*
 * Empty class with only a no-argument constructor; it keeps no state.
 */
package unnamed;

public class pmi {
    public pmi() {
    }
}
