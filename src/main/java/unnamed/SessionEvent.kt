package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** An event logged at a session's start or end. */
class SessionEvent(val eventId: Int, val message: String?) {
    /** The event as JSON: its id and its message. */
    fun toJsonElement(): JsonElement = JsonObject().apply {
        addProperty("eventId", eventId)
        addProperty("message", message)
    }

    companion object {
        /** The event that toJsonElement wrote. */
        @JvmStatic
        fun fromJsonObject(json: JsonObject): SessionEvent =
            SessionEvent(json.get("eventId").asInt, json.get("message")?.takeUnless { it.isJsonNull }?.asString)

        /** The device activation flow's session events; no file shows their ids, these follow the flow's 800000. */
        @JvmField
        val INIT_DEVICE_SESSION_STARTED = SessionEvent(800001, "Init device session started")

        @JvmField
        val SWITCH_ACCOUNT_SESSION_STARTED = SessionEvent(800002, "Switch account session started")

        @JvmField
        val SETUP_DEVICE_SESSION_ENDED = SessionEvent(800003, "Setup device session ended")
    }
}
