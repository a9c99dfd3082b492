/*
 * Static method a takes any object together with an a44 value and returns nothing.
 */
package unnamed;

public class gu0 {
    public static void a(Object instance, a44 value) {
    }
}
