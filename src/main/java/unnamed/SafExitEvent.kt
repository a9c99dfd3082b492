package unnamed

import java.util.Date

/** The end of offline mode as logged: how many sales it took, the newest one's time and why it ended. */
data class SafExitEvent(
    val correlationId: String,
    val totalPayments: Int,
    val tillDate: Date?,
    val sealingReason: String
)
