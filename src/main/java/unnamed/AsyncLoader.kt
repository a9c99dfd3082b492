/*
 * Declares a suspending contract that yields a LoadResult once awaited.
 */
package unnamed

interface AsyncLoader {
    suspend fun load(): LoadResult
}
