/*
 * Interface declaring no methods; f8a keeps one as a field.
 */
package unnamed;

public interface h8a {
}
