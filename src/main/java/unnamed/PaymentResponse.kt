package unnamed

/** The end of a broker's request, as its channel answers it: the transaction's response. */
class PaymentResponse(val response: Response)
