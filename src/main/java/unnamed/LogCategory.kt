package unnamed

/** A logging session's category: the event id and title of its "Start new session" event. */
class LogCategory(val eventId: Int, val title: String) {
    companion object {
        /** The order (sale) flow's session; its events are numbered from 400000. */
        @JvmField
        val ORDER_FLOW = LogCategory(400000, "Order flow")
    }
}
