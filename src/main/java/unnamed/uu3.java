/*
 * Static factory building a zu3 from ao0, gf, rx4 and ag, in that order.
 */
package unnamed;

public class uu3 {
    public static zu3 a(ao0 ao0, gf gf, rx4 rx4, ag ag) {
        return new zu3(ao0, gf, rx4, ag);
    }
}
