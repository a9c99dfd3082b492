package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class ClassKeyedCache<T>(
  private val compute: (klass: KClass<*>) -> Serializer<T>
) : ClassCache<T> {

  /**
   * Keyed by the Java class, so different KClass instances for the same class share one entry.
   */
  private val cache = ConcurrentHashMap<Class<out Any>, Entry<T>>()

  override fun get(key: KClass<Any>): Serializer<T> {
    val javaKey = key.java
    // If another thread stored an entry first, that entry is used.
    val entry = cache[javaKey] ?: Entry(compute(key)).let {
      cache.putIfAbsent(javaKey, it) ?: it
    }

    return entry.value
  }

}
