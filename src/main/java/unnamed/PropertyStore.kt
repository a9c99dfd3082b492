/*
 * Keyed store contract: read a value, observe a key through a value provider, export everything as
 * a map, and test values.
 */
package unnamed

interface PropertyStore {

    fun get(key: String): Any?

    fun observe(key: String, valueProvider: () -> Any?): Callback2

    fun asMap(): Map<String, List<Any?>>

    fun accepts(value: Any): Boolean

    interface Callback2 {
        fun run()
    }
}
