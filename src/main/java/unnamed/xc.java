/*
 * Static factory returning a new u01 on each call; vjg and wad hold u01 instances.
 */
package unnamed;

public class xc {
    public static u01 a() {
        return new u01();
    }
}
