/*
 * Empty marker interface with no members; rc9 implements it and adds no members either.
 */
package unnamed;

public interface pc9 {
}
