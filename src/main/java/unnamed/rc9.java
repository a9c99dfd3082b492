/*
 * Implements the empty pc9 interface with no state and an empty constructor.
 */
package unnamed;

public class rc9 implements pc9 {
    public rc9() {
    }
}
