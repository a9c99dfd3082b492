/*
 * A Gson-mapped payment line with amount, position, currency, time string, item case and an
 * optional transaction id.
 */
package unnamed

import com.google.gson.annotations.SerializedName as djf

data class PaymentItem(
    @djf("amount")
    val amount: Int,
    @djf("description")
    val description: String?,
    @djf("position")
    val position: Int,
    @djf("currencyCode")
    val currencyCode: String,
    @djf("moment")
    val moment: String,
    @djf("ftPayItemCase")
    val ftPayItemCase: FtPayItemCase,
    @djf("transactionId")
    val transactionId: String?
) {
    /**
     * True only when the case needs a transaction and transactionId is null.
     */
    fun isTransactionMissing(): Boolean {
        return this.ftPayItemCase.isTransactionCase() && this.transactionId == null
    }
}
