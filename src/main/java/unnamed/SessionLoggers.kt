package unnamed

import org.json.JSONObject

/** The correlation id of the session's events (a new one when the session has none). */
fun SessionLogger.correlationIdOf(session: LogCategory): String = getCorrelationId(session)

/** Logs an event of the category with its error, message and the data the provider puts in. */
fun SessionLogger.logEventWithData(
    category: LogCategory,
    eventId: Int,
    error: String?,
    message: String?,
    eventDataProvider: (JSONObject) -> Unit,
) = logEventWithData(
    session = category,
    eventId = eventId,
    error = error,
    message = message,
    eventDataProviderBlock = { eventDataProvider(this) },
)
