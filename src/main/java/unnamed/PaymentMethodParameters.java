package unnamed;

/** The payment methods the terminal's parameters may offer. */
public final class PaymentMethodParameters {
    private PaymentMethodParameters() {
    }

    /** A payment method, by the name the parameters' paymentMethods list gives it. */
    public enum Method {
        MULTIBANCO
    }
}
