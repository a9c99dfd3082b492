/*
 * Keeps one SessionRecord per LogCategory and sends events to EventLogger tagged with that
 * session's correlation id and transaction type. Starting a session goes through registerSession:
 * it reuses a record that is not Stopped, or else creates one with a fresh correlation id, then
 * stamps the start time. logSessionEventWith marks the record Stopped and reports its duration,
 * but leaves it in the map so that the next start replaces it. The other event methods build a
 * DiagnosticsReporter report, let callers extend it, and send it through sendEvent.
 */
package unnamed

import org.json.JSONObject

/**
 * Tracks sessions.
 * Stores current correlation ids, session start times and other data.
 */
class SessionLogger {
    /**
     * Entries stay after a session stops; only removeSession deletes them, after which events fall
     * back to a generated correlation id.
     */
    private val sessions = HashMap<LogCategory, SessionRecord>()

    fun removeSession(session: LogCategory) {
        sessions.remove(session)
    }

    /**
     * Without a record the generated id is not stored, so each call for that category asks
     * DiagnosticsReporter again.
     */
    private fun correlationIdOf(session: LogCategory): String =
        sessions.get(session)?.let { it.correlationId }
            ?: DiagnosticsReporter.generateCorrelationId()

    fun getCorrelationId(session: LogCategory): String = correlationIdOf(session)

    fun logEvent(
        session: LogCategory,
        eventId: Int,
        error: String?,
        message: String?
    ) = sendEvent(
        session, eventId, error, message, DiagnosticsReporter.createReport()
    )

    fun logEvent(
        session: LogCategory,
        eventId: Int,
        error: String?,
        message: String?,
        eventData: JSONObject
    ) = sendEvent(session, eventId, error, message, eventData)

    fun logEventWithData(
        session: LogCategory,
        eventId: Int,
        error: String?,
        message: String?,
        eventDataProviderBlock: (JSONObject).() -> Unit
    ) {
        val eventData = DiagnosticsReporter.createReport()
        // A failing block is swallowed: keys it added before throwing stay, and the event is still
        // sent.
        runCatching { eventDataProviderBlock(eventData) }
        sendEvent(
            session, eventId, error, message, eventData
        )
    }

    fun sendEvent(
        session: LogCategory, eventId: Int, error: String?, message: String?, eventData: JSONObject?
    ) {
        try {
            // transactionType is added only when a record exists and eventData is non-null. Any
            // exception here is logged, not thrown.
            sessions.get(session)?.transactionType?.let { eventData?.put("transactionType", it) }
            EventLogger.logErrorEvent(eventId, error, message, correlationIdOf(session), eventData)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    fun logEventWithExtras(
        session: LogCategory,
        eventId: Int,
        error: String?,
        message: String?,
        extendData: MutableMap<String, Any?>.() -> Unit

    ) {
        val eventData = DiagnosticsReporter.createReport()

        runCatching {
            // Entries are copied one by one, and with org.json putting a null value removes that
            // key from the report.
            buildMap(extendData)
                .forEach(eventData::put)
        }
        sendEvent(
            session, eventId, error, message, eventData
        )
    }

    fun logSessionEvent(
        session: LogCategory,
        sessionEvent: SessionEvent
    ) {
        logSessionEventWith(session, sessionEvent) { }

    }

    fun logSessionEventWith(
        session: LogCategory,
        sessionEvent: SessionEvent,
        extendSessionData: JSONObject.() -> Unit
    ) {
        // The record is kept, so its startTime still yields a duration: a start at 1000 and a stop
        // at 4500 give 3500 ms. An unknown category adds neither field.
        sessions.get(session)?.state = SessionState.Stopped
        val eventData = DiagnosticsReporter.createReport()
        sessions.get(session)?.let {
            eventData.put("sessionDuration", System.currentTimeMillis() - it.startTime)
            it.transactionType?.let { eventData.put("transactionType", it) }
        }
        // Unlike logEventWithData, an exception from this block reaches the caller and no event is
        // sent.
        extendSessionData(eventData)
        EventLogger.logDebugEvent(
            sessionEvent.eventId, null, sessionEvent.message, correlationIdOf(session), eventData
        )
    }

    fun startSession(session: LogCategory, startEvent: SessionEvent) {
        startSessionWithType(session, startEvent, null)
    }

    fun startSessionWithType(
        session: LogCategory, startEvent: SessionEvent, transactionType: Int?
    ) {
        val eventData = DiagnosticsReporter.createReport()
        registerSession(session, startEvent, transactionType, eventData)
    }

    fun startSessionWithExtras(
        session: LogCategory,
        startEvent: SessionEvent,
        transactionType: Int?,
        extendEventData: (JSONObject.() -> Unit)
    ) {
        val eventData = DiagnosticsReporter.createReport()
        extendEventData(eventData)
        registerSession(session, startEvent, transactionType, eventData)
    }

    fun registerSession(
        session: LogCategory,
        startEvent: SessionEvent,
        transactionType: Int?,
        eventData: JSONObject
    ) {
        val sessionRecord = createSession(session, transactionType)
        // The start time resets even when createSession reused a running record, restarting the
        // measured duration. In that case the transactionType argument is ignored.
        sessionRecord.startTime = System.currentTimeMillis()
        sessions.put(session, sessionRecord)
        EventLogger.logErrorEvent(
            startEvent.eventId, null, startEvent.message, correlationIdOf(session), eventData
        )
    }

    private fun createSession(
        session: LogCategory,
        transactionType: Int?
    ): SessionRecord {
        sessions.get(session)?.let {
            // A running record is reused with its correlation id, so repeated starts log under one
            // id.
            if (it.state != SessionState.Stopped)
                return it
        }
        val eventData = DiagnosticsReporter.createReport()
        // The map here holds nothing or a Stopped record, so this type comes from the previous
        // session, not from the new argument.
        sessions.get(session)?.transactionType?.let { eventData.put("transactionType", it) }

        val correlationId = DiagnosticsReporter.generateCorrelationId()

        EventLogger.logErrorEvent(
            session.eventId, null, "Start new session : " + session.title, correlationId, eventData
        )
        val sessionRecord =
            SessionRecord(
                correlationId = correlationId,
                transactionType,
                SessionState.Running
            )
        return sessionRecord
    }

    companion object
}
