/*
 * Empty class declaring no members beyond the implicit default constructor.
 */
package unnamed;

public class evc {
}
