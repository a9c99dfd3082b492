/*
 * This interface declares no members, so a class can implement it without writing any code.
 */
package unnamed;

public interface bjd {
}
