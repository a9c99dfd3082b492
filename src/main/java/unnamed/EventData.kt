package unnamed

import org.json.JSONObject

/** The data of a logged event: its correlation id, and the JSON that build() writes. */
interface EventData {
    val correlationId: String

    fun build(): JSONObject

    companion object {
        /** A new JSON object of event data, filled by the block. */
        fun applyEventData(block: JSONObject.() -> Unit): JSONObject = JSONObject().apply(block)
    }
}
