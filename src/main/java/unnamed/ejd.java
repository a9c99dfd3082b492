/*
 * Class with just an explicit public no-argument constructor and no state.
 */
package unnamed;

public class ejd {
    public ejd() {
    }
}
