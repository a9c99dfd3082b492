/*
 * Holds a mutable nullable binding and a nullable three-argument callback.
 */
package unnamed

class ActionHolder {
    var binding: xvc? = null
    var callback: ((String, kg2, Int) -> Unit)? = null
}
