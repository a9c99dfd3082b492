/*
 * Static factory returning a new td, which is an empty class.
 */
package unnamed;

public class sd {
    public static td a() {
        return new td();
    }
}
