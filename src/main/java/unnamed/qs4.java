/*
 * Empty class with no members; tk3 obtains one from DependencyModule and pac keeps one.
 */
package unnamed;

public class qs4 {
}
