// Stand-in for com.onesignal.user.subscriptions.PushSubscriptionState of the OneSignal SDK
// (com.onesignal), which no registry here serves. unnamed/StateTransition renders two of them
// with toJSONObject.
package com.onesignal.user.subscriptions

import org.json.JSONObject

class PushSubscriptionState(
    val id: String,
    val token: String,
    val optedIn: Boolean,
) {
    fun toJSONObject(): JSONObject =
        JSONObject()
            .put("id", id)
            .put("token", token)
            .put("optedIn", optedIn)
}
