package unnamed;

/** The ways a payment can be taken: card present, MOTO and the alternative payment methods. */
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
    BLIK
}
