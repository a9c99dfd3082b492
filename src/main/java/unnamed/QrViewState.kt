package unnamed

/** The QR screen's state as its view model holds it: the payment method it pays by. */
class QrViewState {
    var paymentMethod: PaymentMethod? = null
}
