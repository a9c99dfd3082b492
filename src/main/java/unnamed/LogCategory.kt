package unnamed

/** A logging session's category: the event id and title of its "Start new session" event. */
class LogCategory(val eventId: Int, val title: String)
