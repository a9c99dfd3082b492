package unnamed

import org.json.JSONObject

/** The diagnostics report that an event carries. */
fun createReport(): JSONObject? = DiagnosticsReporter.createReport()

fun generateCorrelationId(): String = DiagnosticsReporter.generateCorrelationId()

/** Puts the map's entries under the name, each value as its text. */
fun JSONObject.putMap(name: String, map: Map<String, Any?>) {
    val inner = JSONObject()
    map.forEach { (key, value) -> inner.put(key, value?.toString() ?: JSONObject.NULL) }
    put(name, inner)
}
