package unnamed

/** The payload stored with a session. */
class SessionPayload
