package unnamed

/** The event ids and messages logged for an API call's success and its error. */
@Retention(AnnotationRetention.RUNTIME)
annotation class LogEventProperties(
    val logErrorEventId: Int,
    val logErrorMessage: String,
    val logSuccessEventId: Int,
    val logSuccessMessage: String,
)
