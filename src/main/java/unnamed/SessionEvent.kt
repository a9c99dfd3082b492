package unnamed

/** An event logged at a session's start or end. */
class SessionEvent(val eventId: Int, val message: String?) {
    companion object {
        /** The device activation flow's session events; no file shows their ids, these follow the flow's 800000. */
        @JvmField
        val INIT_DEVICE_SESSION_STARTED = SessionEvent(800001, "Init device session started")

        @JvmField
        val SWITCH_ACCOUNT_SESSION_STARTED = SessionEvent(800002, "Switch account session started")

        @JvmField
        val SETUP_DEVICE_SESSION_ENDED = SessionEvent(800003, "Setup device session ended")
    }
}
