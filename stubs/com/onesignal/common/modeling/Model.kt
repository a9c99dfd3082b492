// Stand-in for com.onesignal.common.modeling.Model of the OneSignal SDK (com.onesignal), which no
// registry here serves. unnamed/ModelPropertyMap extends it and uses data, getOptAnyProperty and
// setOptAnyProperty. Values live in an insertion-ordered map; writing null keeps the key with a
// null value. A model nested in a parent is stored under the parent's property on every write.
package com.onesignal.common.modeling

open class Model(
    val parentModel: Model? = null,
    val parentProperty: String? = null,
) {
    val data: MutableMap<String, Any?> = LinkedHashMap()

    fun getOptAnyProperty(name: String): Any? = synchronized(data) { data[name] }

    fun setOptAnyProperty(name: String, value: Any?) {
        synchronized(data) { data[name] = value }
        val parent = parentModel
        val property = parentProperty
        if (parent != null && property != null) {
            parent.setOptAnyProperty(property, this)
        }
    }
}
