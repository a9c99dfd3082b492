/*
 * A single shared Kotlin object that extends reh and adds no members of its own.
 */
package unnamed

object TimeSourceImpl : reh()
