/*
 * Presents a base Model's properties as a MutableMap from String keys to V. Reads, writes and
 * removals go through getOptAnyProperty and setOptAnyProperty, while size, key checks, iteration
 * and emptiness read the underlying data map directly. Values are cast to V without a check, so a
 * stored value of another type fails only where it is used.
 */
package unnamed

import com.onesignal.common.modeling.Model as BaseModel

open class ModelPropertyMap<V>(parentModel: BaseModel? = null, parentProperty: String? = null) :
    BaseModel(parentModel, parentProperty), MutableMap<String, V> {
    override fun containsKey(key: String) = data.containsKey(key)
    override operator fun get(key: String): V? = getOptAnyProperty(key) as V?
    override fun put(key: String, value: V): V? {
        val previous = getOptAnyProperty(key) as V?
        setOptAnyProperty(key, value)
        return previous
    }

    override fun remove(key: String): V? {
        val result = getOptAnyProperty(key) as V?
        setOptAnyProperty(key, null)
        return result
    }

    override fun clear() {
        // The keys are copied to a list first because data.remove changes the map while the loop
        // walks it.
        data.keys.toList().forEach {
            setOptAnyProperty(it, null)
            data.remove(it)
        }
    }

    override fun containsValue(value: V): Boolean = data.containsValue(value)
    /**
     * entries and values return new collections, so adding to or removing from them leaves the
     * model unchanged, while keys returns data's live key set.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, V>>
        get() = data.entries.filterIsInstance<MutableMap.MutableEntry<String, V>>().toMutableSet()

    override val keys: MutableSet<String>
        get() = data.keys
    override val size: Int
        get() = data.size
    override val values: MutableCollection<V>
        get() = data.values.map { it as V }.toMutableList()
    override fun isEmpty(): Boolean = data.isEmpty()
    override fun putAll(from: Map<out String, V>) {
        from.forEach { setOptAnyProperty(it.key, it.value) }
    }
}
