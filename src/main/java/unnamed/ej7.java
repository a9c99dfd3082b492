/*
 * Static factory: returns a new cj7 made from the given hwd and u9j.
 */
package unnamed;

public class ej7 {
    public static cj7 a(hwd hwd, u9j u9j) {
        return new cj7(hwd, u9j);
    }
}
