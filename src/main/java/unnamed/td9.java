/*
 * Empty class with only a no-argument constructor; s48 passes one into g48.
 */
package unnamed;

public class td9 {
    public td9() {
    }
}
