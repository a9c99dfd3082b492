/*
 * Interface that adds no members of its own to ConnectionStatus.
 */
package unnamed;

public interface yxi extends ConnectionStatus {
}
