package unnamed

import com.daltatec.spoc.payapp.cloudProtocol.model.ParentSaleDependentRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.RefundUnreferencedRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SaleRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyFastRefundRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyRebateRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel

/**
 * One write method per request kind. Each takes the target document as its last argument and
 * returns nothing.
 */
interface FirestoreRecorder {
    fun writeSendMoneyFastRefund(
        sendMoneyFastRefundRequestModel: SendMoneyFastRefundRequestModel,
        document: com.google.firebase.firestore.a
    )

    /**
     * Refunds depend on a parent sale, so the response of that sale is passed alongside the
     * request.
     */
    fun writeRefund(
        refundRequestModel: ParentSaleDependentRequestModel,
        saleResponseModel: TransactionResponseModel,
        document: com.google.firebase.firestore.a
    )

    fun writeTransaction(
        transactionRequestModel: TransactionRequestModel,
        document: com.google.firebase.firestore.a
    )

    /**
     * Same shape as writeRefund: a capture also needs the response of the preauthorised sale it
     * completes.
     */
    fun writeCapturePreauth(
        capturePreauthRequestModel: ParentSaleDependentRequestModel,
        saleResponseModel: TransactionResponseModel,
        document: com.google.firebase.firestore.a
    )

    fun writeSale(
        saleRequestModel: SaleRequestModel,
        document: com.google.firebase.firestore.a
    )

    fun writeSendMoneyRebate(
        sendMoneyRebateRequestModel: SendMoneyRebateRequestModel,
        document: com.google.firebase.firestore.a
    )

    /**
     * Unlike writeRefund, an unreferenced refund has no parent sale, so no sale response is
     * passed.
     */
    fun writeRefundUnreferenced(
        refundUnreferencedRequestModel: RefundUnreferencedRequestModel,
        document: com.google.firebase.firestore.a
    )
}
