package unnamed

/** An event logged at a session's start or end. */
class SessionEvent(val eventId: Int, val message: String?)
