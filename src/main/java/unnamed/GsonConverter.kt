/*
 * Converts JsonModel to and from JSON with a Gson instance built on first use; a null model gives
 * null JSON.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class GsonConverter() {

    private val gsonLazy = lazy { createGson() }

    internal val gson: Gson
        get() = gsonLazy.value

    fun toJson(data: JsonModel?): String? {
        return data?.let { gson.toJson(it) }
    }

    fun fromJson(value: String?): JsonModel? {
        return gson.fromJson(value, JsonModel::class.java)
    }

    private fun createGson() = GsonBuilder().create()
}
