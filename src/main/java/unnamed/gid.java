/*
 * Static factory passing a Set of rn5 values into a new wn5; fid makes single rn5 instances.
 */
package unnamed;

import java.util.Set;

public class gid {
    public static wn5 a(Set<rn5> setOfRn5) {
        return new wn5(setOfRn5);
    }
}
