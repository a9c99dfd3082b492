package unnamed

/** Marks an API method whose success and error are logged as the given events. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LogEvents(val logEventProperties: LogEventProperties)
