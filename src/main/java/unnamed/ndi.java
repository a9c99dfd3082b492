/*
 * A class with no members; okc holds a lazily built ndi.
 */
package unnamed;

public class ndi {
}
