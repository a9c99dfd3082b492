/*
 * Interface that declares no members, so an implementer has nothing to provide.
 */
package unnamed;

public interface l41 {
}
