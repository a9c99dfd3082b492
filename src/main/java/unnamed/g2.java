/*
 * Empty class; h2's static factory takes one as its first argument.
 */
package unnamed;

public class g2 {
}
