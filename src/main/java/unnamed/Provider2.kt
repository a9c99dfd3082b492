/*
 * Declares a source whose single method hands out a ValueStore of T.
 */
package unnamed

interface Provider2<T> {
    fun provide(): ValueStore<T>
}
