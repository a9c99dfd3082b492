/*
 * Pairs a flag, initially enabled, with the TimeProvider time at creation.
 */
package unnamed

internal class TimestampedFlag {
    var enabled: Boolean = true
    var timestamp: Long = TimeProvider.now()
}
