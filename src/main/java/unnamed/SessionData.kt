/*
 * Holds optional session statistics and purchases, where null means the value was not given.
 */
package unnamed

import com.onesignal.user.internal.backend.PurchaseObject as Purchase
import java.math.BigDecimal

class SessionData(
    val sessionTime: Long? = null,
    val sessionCount: Int? = null,
    val amountSpent: BigDecimal? = null,
    val purchases: List<Purchase>? = null
) {
    /**
     * True if any field is non-null; an empty purchases list still counts as set.
     */
    val hasAtLeastOnePropertySet: Boolean
        get() = sessionTime != null || sessionCount != null || amountSpent != null || purchases != null
}
