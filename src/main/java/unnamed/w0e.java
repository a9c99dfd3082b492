/*
 * Empty class with no state; x0e takes one as its first argument.
 */
package unnamed;

public class w0e {
}
