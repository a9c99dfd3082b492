/*
 * Raises a Ktor event so that a throwing handler is logged instead of propagating. With a null
 * logger, the error is dropped silently.
 */
package unnamed

import io.ktor.events.EventDefinition
import io.ktor.events.Events as EventHub
import io.ktor.util.logging.Logger

fun <T> EventHub.dispatchSafely(
    definition: EventDefinition<T>,
    value: T,
    logger: Logger?
) {
    try {
        raise(definition, value)
    } catch (error: Throwable) {
        logger?.error("Some handlers have thrown an exception", error)
    }
}
