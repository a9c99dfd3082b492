/*
 * A Gson-serialized advice request whose JSON keys match its property names. Every field has a
 * default, so every argument is optional.
 */
package unnamed

import com.google.gson.annotations.SerializedName as SerializedKey

data class AdviceRequest(
    @SerializedKey("adviceCodeId") val adviceCodeId: Int = 0,
    @SerializedKey("orderCode") val orderCode: String? = null,
    @SerializedKey("emv") val emv: String? = null,
    @SerializedKey("bankId") val bankId: String? = null,
    @SerializedKey("required") val required: Boolean = false
)
