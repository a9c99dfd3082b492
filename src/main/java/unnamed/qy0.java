/*
 * Empty class with a no-argument constructor; ry0, sy0, ty0 and uy0 each take one first.
 */
package unnamed;

public class qy0 {
    public qy0() {
    }
}
