/*
 * Empty class with no members; pr3 keeps one among its collaborators.
 */
package unnamed;

public class qs3 {
}
