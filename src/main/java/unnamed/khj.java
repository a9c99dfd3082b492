/*
 * Interface that declares no methods, so an implementer needs to add no code.
 */
package unnamed;

public interface khj {
}
