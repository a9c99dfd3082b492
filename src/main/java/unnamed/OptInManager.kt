package unnamed

import com.onesignal.user.subscriptions.IPushSubscriptionObserver as ConsentObserver
import com.onesignal.user.subscriptions.Identifiable

interface OptInManager : Identifiable<String> {
    fun addObserver(observer: ConsentObserver)
    fun removeObserver(observer: ConsentObserver)

    /**
     * Sets the user-consent to `true` for this Manager.
     */
    fun optIn()

    /**
     * Sets the user-consent to `false` for this Manager.
     */
    fun optOut()

    override val id: String

    /**
     * Current consent state, as set by the last optIn() or optOut() call.
     */
    val optedIn: Boolean
    fun getToken(): String
}
