/*
 * Declares the writes that record incoming payment requests, each with its own request model, into
 * a Firestore document whose reference the caller passes on every call. Refunds and
 * preauthorisation captures also receive the response model of the sale they depend on, while the
 * other methods take only the request. The interface fixes only which data each kind of request
 * brings.
 */
package unnamed

import com.daltatec.spoc.payapp.cloudProtocol.model.ParentSaleDependentRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.RefundUnreferencedRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SaleRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyFastRefundRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyRebateRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel
import com.google.firebase.firestore.DocumentReference as a

interface FirestoreRecorder {
    fun writeSendMoneyFastRefund(
        sendMoneyFastRefundRequestModel: SendMoneyFastRefundRequestModel,
        document: a
    )

    /**
     * The sale response comes paired with a ParentSaleDependentRequestModel.
     */
    fun onRefundRequestReceived(
        refundRequestModel: ParentSaleDependentRequestModel,
        saleResponseModel: TransactionResponseModel,
        document: a
    )

    /**
     * Takes the general TransactionRequestModel instead of one of the specific request types that
     * the other methods use.
     */
    fun writeTransaction(
        transactionRequestModel: TransactionRequestModel,
        document: a
    )

    /**
     * Same shape as onRefundRequestReceived: a capture also needs the response of the preauthorised sale it
     * completes.
     */
    fun onPreAuthCompletionReceived(
        capturePreauthRequestModel: ParentSaleDependentRequestModel,
        saleResponseModel: TransactionResponseModel,
        document: a
    )

    fun onSaleRequestReceived(
        saleRequestModel: SaleRequestModel,
        document: a
    )

    fun writeSendMoneyRebate(
        sendMoneyRebateRequestModel: SendMoneyRebateRequestModel,
        document: a
    )

    /**
     * Unlike onRefundRequestReceived, an unreferenced refund has no parent sale, so no sale response is
     * passed.
     */
    fun writeRefundUnreferenced(
        refundUnreferencedRequestModel: RefundUnreferencedRequestModel,
        document: a
    )
}
