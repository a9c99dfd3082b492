package unnamed

/**
 * Any Throwable from a handler is logged and swallowed; with a null logger it is dropped silently.
 */
fun <T> EventHub.dispatchSafely(
    definition: EventDefinition<T>,
    value: T,
    logger: Logger?
) {
    try {
        dispatch(definition, value)
    } catch (error: Throwable) {
        logger?.error("Some handlers have thrown an exception", error)
    }
}
