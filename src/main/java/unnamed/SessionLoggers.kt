package unnamed

/** The correlation id of the session's events (a new one when the session has none). */
fun SessionLogger.correlationIdOf(session: LogCategory): String = getCorrelationId(session)
