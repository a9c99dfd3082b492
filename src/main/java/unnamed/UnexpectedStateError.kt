/*
 * Error subclass carrying only a message; since it extends Error, catch blocks for Exception do
 * not catch it.
 */
package unnamed

class UnexpectedStateError(message: String) : Error(message)
