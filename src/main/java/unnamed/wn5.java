/*
 * Holds the given set of rn5 exactly as passed in, without copying it.
 */
package unnamed;

import java.util.Set;

public class wn5 {
    public final Set<rn5> setOfRn5;

    public wn5(Set<rn5> setOfRn5) {
        this.setOfRn5 = setOfRn5;
    }
}
