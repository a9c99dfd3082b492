package unnamed

/** What SessionLogger keeps of one running or stopped session. */
class SessionRecord(val correlationId: String, val transactionType: Int?, var state: SessionState) {
    var startTime: Long = 0
}
