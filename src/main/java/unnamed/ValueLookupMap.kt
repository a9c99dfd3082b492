package unnamed

/**
 * Map with an additional lookup of a value for a key
 *
 * @param K key type
 * @param V value type
 */
internal interface ValueLookupMap<K, V : Any> : Map<K, V> {
    /**
     * V is bounded by Any, so the result is never null.
     */
    fun getValueFor(key: K): V
}
