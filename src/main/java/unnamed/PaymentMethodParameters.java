package unnamed;

/** The payment methods (and send-money features) the terminal's parameters may offer. */
public final class PaymentMethodParameters {
    private PaymentMethodParameters() {
    }

    /** A payment method, by the name the parameters' paymentMethods list gives it. */
    public enum Method {
        MULTIBANCO,
        /** The merchant's send-money rebates and fast refunds to a card. */
        SEND_MONEY_MERCHANT_REBATE,
        SEND_MONEY_MERCHANT_FAST_REFUND
    }
}
