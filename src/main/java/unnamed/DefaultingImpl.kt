/*
 * Declares no members, so it has only what Defaultable supplies.
 */
package unnamed

class DefaultingImpl : Defaultable
