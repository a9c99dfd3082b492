/*
 * Event record for a method name and a count, turned into JSON by build and compared by value on
 * all three properties.
 */
package unnamed

import org.json.JSONObject

class CryptoEngineMethodEnteredMoreThanOnceEventData(
    val methodName: String,
    val count: Int,
    override val correlationId: String,
) : EventData {
    /**
     * This block adds only the two event-specific keys; anything else in the object comes from
     * EventData.applyEventData.
     */
    override fun build(): JSONObject = EventData.applyEventData {
        put("methodName", methodName)
        // The count goes under the key threadCount, not count, so readers of the JSON must use
        // that key.
        put("threadCount", count)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CryptoEngineMethodEnteredMoreThanOnceEventData) return false

        if (methodName != other.methodName) return false
        if (count != other.count) return false
        if (correlationId != other.correlationId) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal events hash alike; add any new field to both.
     */
    override fun hashCode(): Int {
        var result = methodName.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + correlationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CryptoEngineMethodEnteredMoreThanOnceEventData(" +
                "methodName=$methodName, " +
                "count=$count, " +
                "correlationId=$correlationId" +
                ")"
    }
}
