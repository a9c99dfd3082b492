package unnamed

import android.graphics.Bitmap

/** The alternative payments' back end: QR sessions of IRIS and Satispay, and the order of an APM sale. */
interface ApmsRepository {
    /** The QR code of a new IRIS session of the order; through the ISV's API when a merchant is given. */
    suspend fun createIrisSession(
        amount: Long,
        tipAmount: Long,
        isvAmount: Long?,
        orderCode: String?,
        sourceCode: String?,
        currencyCode: String?,
        merchantId: String?,
        resellerSourceCode: String?,
        merchantTrns: String?,
        customerTrns: String?,
    ): Result<Bitmap>

    /**
     * The same as [createIrisSession], with the arguments in the order the IRIS sale's use case
     * has them: the amounts, the order, the merchant and the transaction's texts, then the codes.
     */
    suspend fun createSession(
        amount: Long,
        tipAmount: Long,
        isvAmount: Long?,
        orderCode: String?,
        merchantId: String?,
        customerTrns: String?,
        merchantTrns: String?,
        sourceCode: String?,
        resellerSourceCode: String?,
        currencyCode: String?,
    ): Result<Bitmap>

    /** The QR code of a new Satispay session of the order of an ISV's merchant. */
    suspend fun createSatispayQrSessionIsv(orderCode: String?, merchantId: String?): Result<Bitmap>

    /** The QR code of a new Satispay session of the order in the batch. */
    suspend fun createSatispayQrSession(orderCode: String?, batchId: String?): Result<Bitmap>

    /** The code of the order the back end creates for the sale's amount and tip (minor units). */
    suspend fun getApmOrderCode(amount: Long, tipAmount: Long, merchantId: String?): Result<ApmOrderCode>
}
