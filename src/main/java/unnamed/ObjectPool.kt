/*
 * Fixed-capacity last-in-first-out pool: release pushes an instance onto the top of the array, and
 * acquire pops the newest one and nulls its slot so the pool keeps no reference to handed-out
 * objects. Acquire on an empty pool returns null.
 */
package unnamed

import androidx.core.util.Pools

/**
 * A pool of at most [maxPoolSize] objects.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pools.Pool<T> {

    // pooled instances
    private val a: Array<Any?>

    // number of pooled instances
    private var b = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        a = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return if (b > 0) {
            val lastPooledIndex = b - 1
            val instance: T = a[lastPooledIndex] as T
            a[lastPooledIndex] = null
            b--
            instance
        } else null
    }

    override fun release(instance: T): Boolean {
        // A double release fails after an identity scan, and a full pool returns false.
        check(!b(instance)) { "Already in the pool!" }
        return if (b < a.size) {
            a[b] = instance
            b++
            true
        } else false
    }

    // Whether the instance is already pooled
    private fun b(instance: T): Boolean {
        for (i in 0 until b) {
            if (a[i] === instance) {
                return true
            }
        }
        return false
    }
}
