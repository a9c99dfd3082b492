/*
 * Gson request model in which every field is written under a PascalCase name and can also be read
 * back from its camelCase alternate.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Amount, tipAmount, terminalId and orderCode are non-null, while isvAmount, batchId, sourceCode,
 * currencyCode, resellerSourceCode, merchantTrns and customerTrns are nullable, so they may be
 * absent.
 */
data class IrisIsvRequest(
    @SerializedName(value = "Amount", alternate = ["amount"])
    val amount: Long,

    @SerializedName(value = "TipAmount", alternate = ["tipAmount"])
    val tipAmount: Long,

    @SerializedName(value = "IsvAmount", alternate = ["isvAmount"])
    val isvAmount: Long?,

    @SerializedName(value = "TerminalId", alternate = ["terminalId"])
    val terminalId: String,

    @SerializedName(value = "OrderCode", alternate = ["orderCode"])
    val orderCode: String,

    @SerializedName(value = "BatchId", alternate = ["batchId"])
    val batchId: String?,

    @SerializedName(value = "SourceCode", alternate = ["sourceCode"])
    val sourceCode: String?,

    @SerializedName(value = "CurrencyCode", alternate = ["currencyCode"])
    val currencyCode: String?,

    @SerializedName(value = "ResellerSourceCode", alternate = ["resellerSourceCode"])
    val resellerSourceCode: String?,

    @SerializedName(value = "MerchantTrns", alternate = ["merchantTrns"])
    val merchantTrns: String?,

    @SerializedName(value = "CustomerTrns", alternate = ["customerTrns"])
    val customerTrns: String?
)
