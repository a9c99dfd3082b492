/*
 * Static factory building a ww1 from an m65 and a cmf.
 */
package unnamed;

public class r65 {
    public static ww1 a(m65 m65, cmf cmf) {
        return new ww1(m65, cmf);
    }
}
