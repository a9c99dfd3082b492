package unnamed;

/**
 * The ways a payment can be taken: card present, MOTO, and the alternative methods offered by QR
 * or redirect (IRIS, PayPal, Klarna, Alipay, Satispay, Payconiq, the default QR checkout, BLIK).
 * BasePaymentPresenter's switch has a case for every constant, so a new constant needs one there.
 */
public enum PaymentMethod {
    CARD_PRESENT,
    MOTO,
    IRIS,
    PAYPAL,
    KLARNA,
    ALIPAY,
    SATISPAY,
    QR_PAYCONIC,
    QR_DEFAULT,
    BLIK;

    /** The method the code (getCode) names; null for none. */
    public static PaymentMethod fromValue(String code) {
        for (PaymentMethod method : values()) {
            if (method.name().equals(code)) {
                return method;
            }
        }
        return null;
    }

    /** The code passed to the method's screens under PAYMENT_METHOD: the constant's name. */
    public String getCode() {
        return name();
    }

    /**
     * Whether the method offers options to pick before paying (the option picker screen): only the
     * default QR, whose options are the terminal's allowed codes.
     */
    public boolean hasOptions() {
        return this == QR_DEFAULT;
    }
}
