/*
 * Static factory returning a fresh rn5 from its no-argument constructor; gid takes a Set of rn5
 * values.
 */
package unnamed;

public class fid {
    public static rn5 a() {
        return new rn5();
    }
}
