package unnamed

import com.daltatec.spoc.payapp.cloudProtocol.model.ActionRequest
import com.daltatec.spoc.payapp.transactionBroker.model.AadeSaleRequest
import com.daltatec.spoc.payapp.transactionBroker.model.FullSaleRequest
import com.daltatec.spoc.payapp.transactionBroker.model.PreauthRequest
import com.daltatec.spoc.payapp.transactionBroker.model.PreloadedRequest
import com.daltatec.spoc.payapp.transactionBroker.model.SaleRequest
import com.daltatec.spoc.payapp.transactionBroker.model.TransactionRequest
import java.util.Date

/**
 * A request the transaction broker runs for a channel (PaymentRequestMapper makes them from what a
 * cash register posts), each kind with what it carries; onResponse takes the request's end.
 */
sealed class BrokerPaymentRequest {
    abstract val onResponse: suspend (PaymentResponse) -> Unit

    class FimRequest(val data: FimRequestData, override val onResponse: suspend (PaymentResponse) -> Unit) : BrokerPaymentRequest()

    /** The refund (void) of the transaction the provider's id names. */
    class RefundRequest(
        val providerId: String?,
        val amount: Long?,
        val provider: RequestProvider,
        override val onResponse: suspend (PaymentResponse) -> Unit,
    ) : BrokerPaymentRequest()

    class UnreferencedRefund(val request: TransactionRequest, override val onResponse: suspend (PaymentResponse) -> Unit) :
        BrokerPaymentRequest()

    class AadeSale(val request: AadeSaleRequest, override val onResponse: suspend (PaymentResponse) -> Unit) : BrokerPaymentRequest()

    class Sale(val request: SaleRequest, override val onResponse: suspend (PaymentResponse) -> Unit) : BrokerPaymentRequest()

    class Preloaded(val request: PreloadedRequest, override val onResponse: suspend (PaymentResponse) -> Unit) : BrokerPaymentRequest()

    class Preauth(val request: PreauthRequest, override val onResponse: suspend (PaymentResponse) -> Unit) : BrokerPaymentRequest()

    /** The transactions of a period, the P2P ones or all. */
    class DateRange(
        val provider: String?,
        val isP2P: kotlin.Boolean,
        val startDate: Date?,
        val endDate: Date?,
        override val onResponse: suspend (PaymentResponse) -> Unit,
    ) : BrokerPaymentRequest()

    /** The transactions of a period, as the request wrote it. */
    class Query(val dateRange: DateRangeText, val provider: String?, override val onResponse: suspend (PaymentResponse) -> Unit) :
        BrokerPaymentRequest()

    /** A request of one value (the abort: the session it aborts). */
    class Simple(val provider: RequestProvider, val value: String?, override val onResponse: suspend (PaymentResponse) -> Unit) :
        BrokerPaymentRequest()

    class Boolean(
        val provider: RequestProvider,
        val value: kotlin.Boolean,
        override val onResponse: suspend (PaymentResponse) -> Unit,
    ) : BrokerPaymentRequest()

    /** A request of one level (the screen's brightness). */
    class Float(val provider: RequestProvider, val value: kotlin.Float, override val onResponse: suspend (PaymentResponse) -> Unit) :
        BrokerPaymentRequest()

    class FullSale(val request: FullSaleRequest, override val onResponse: suspend (PaymentResponse) -> Unit) : BrokerPaymentRequest()

    class Aade(val provider: RequestProvider, val value: String?, override val onResponse: suspend (PaymentResponse) -> Unit) :
        BrokerPaymentRequest()

    /** The AADE fiscal device's control. */
    class AadeFim(
        val aadeFimControl: ActionRequest.AadeFimControl,
        val provider: RequestProvider,
        override val onResponse: suspend (PaymentResponse) -> Unit,
    ) : BrokerPaymentRequest()
}
