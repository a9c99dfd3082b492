/*
 * Empty class with no declared members beyond the implicit default constructor.
 */
package unnamed;

public class d17 {
}
