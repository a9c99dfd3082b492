/*
 * Converts StringElements to a string set through Utils.convertToStringSet.
 */
package unnamed

fun StringElements.toStringSet(): Set<String> = Utils.convertToStringSet(this)
