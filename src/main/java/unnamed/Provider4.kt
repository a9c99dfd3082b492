/*
 * Declares one method that returns a ProvidedItem on each call.
 */
package unnamed

interface Provider4 {
    fun provide(): ProvidedItem
}
