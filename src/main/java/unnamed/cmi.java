/*
 * Class with only a public no-argument constructor and no state.
 */
package unnamed;

public class cmi {
    public cmi() {
    }
}
