/*
 * Gson adapter that converts SessionEvent to and from JSON by delegating to the event's own
 * fromJsonObject and toJsonElement; the Gson contexts go unused.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object JsonObjectAdapter : JsonDeserializer<SessionEvent>, JsonSerializer<SessionEvent> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SessionEvent {
        // Arrays, primitives and JSON null fail with IllegalStateException before any parsing.
        check(json.isJsonObject) { "This JSON element must be an object" }
        return SessionEvent.fromJsonObject(json.asJsonObject)
    }

    override fun serialize(
        src: SessionEvent,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = src.toJsonElement()
}
