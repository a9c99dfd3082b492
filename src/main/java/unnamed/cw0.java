/*
 * Static method a accepts any object and an a44 value and returns nothing.
 */
package unnamed;

public class cw0 {
    public static void a(Object instance, a44 value) {
    }
}
