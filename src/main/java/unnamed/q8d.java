/*
 * Empty class with no members; r8d, s8d and t8d take an instance as their first argument.
 */
package unnamed;

public class q8d {
}
