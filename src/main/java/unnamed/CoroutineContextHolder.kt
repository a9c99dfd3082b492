/*
 * Pairs each thread-context element with a value through save, then restore hands each value back
 * to its element in reverse order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class CoroutineContextHolder(
  val context: CoroutineContext,
  size: Int
) {
  val values = arrayOfNulls<Any>(size)
  val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
  var index = 0

  @Suppress("UNCHECKED_CAST")
  fun save(element: ThreadContextElement<*>, value: Any?) {
    values[index] = value
    elements[index] = element as ThreadContextElement<Any?>
    ++index
  }

  fun restore(context: CoroutineContext) {
    // This walks every slot, not just the slots up to index, so save must have filled all size
    // slots first or the !! throws.
    for (i in elements.indices.reversed()) {
      elements[i]!!.restoreThreadContext(context, values[i])
    }
  }
}
