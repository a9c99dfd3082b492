/*
 * Empty class with no members; sy0 and uy0 take one and tkc keeps one.
 */
package unnamed;

public class u01 {
}
