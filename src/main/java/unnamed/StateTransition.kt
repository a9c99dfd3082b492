/*
 * Pairs the previous and current push subscription snapshots and serialises both as nested JSON
 * under the "previous" and "current" keys.
 */
package unnamed

import com.onesignal.user.subscriptions.PushSubscriptionState as StateSnapshot
import org.json.JSONObject

class StateTransition(
    val previous: StateSnapshot,
    val current: StateSnapshot
) {

    fun toJSONObject(): JSONObject {
        return JSONObject()
            .put("previous", previous.toJSONObject())
            .put("current", current.toJSONObject())
    }
}
