/*
 * Class with only a public no-argument constructor and no state.
 */
package unnamed;

public class od4 {
    public od4() {
    }
}
