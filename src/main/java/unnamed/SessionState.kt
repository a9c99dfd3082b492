/*
 * Two session states; SessionRecord's mutable state field holds one of them.
 */
package unnamed

enum class SessionState { Running, Stopped }
