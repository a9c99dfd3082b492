package unnamed;

/** Models of the transactions the back end reports, such as their type ids. */
public final class TransactionModels {
    private TransactionModels() {
    }

    /**
     * The type id of a reported transaction. The codes are the ones ReceiptRenderer prints each
     * payment method for (9 and 11 the app's own pay, 84 the IRIS void, 80 to 82 the Klarna
     * pre-authorisation, capture and pre-authorisation cancel). PREAUTH, the card
     * pre-authorisation that PaymentApiClient sends down the Klarna path too, shows in no code:
     * its 1 is a guess.
     */
    public enum TransactionTypeId {
        PREAUTH(1),
        DALTATEC(9),
        DALTATEC_REFUND(11),
        ALIPAY(20),
        ALIPAY_REFUND(21),
        PAYPAL_CHARGE(48),
        PAYPAL_REFUND(49),
        KLARNA_CHARGE(52),
        KLARNA_REFUND(53),
        MB_WAY_ID_CHARGE(54),
        MB_WAY_ID_REFUND(55),
        MB_REFERENCE_CHARGE(56),
        MB_REFERENCE_REFUND(57),
        PAYCONIQ_CHARGE(58),
        PAYCONIQ_REFUND(59),
        IRIS_CHARGE(60),
        IRIS_REFUND(61),
        BANCOMAT_CHARGE(64),
        BANCOMAT_REFUND(65),
        BLIK_DIRECT_CHARGE(72),
        BLIK_DIRECT_REFUND(73),
        BLUECODE_CHARGE(74),
        BLUECODE_REFUND(75),
        GIROPAY_CHARGE(76),
        GIROPAY_REFUND(77),
        SATISPAY_CHARGE(78),
        SATISPAY_REFUND(79),
        KLARNA_PREAUTH(80),
        KLARNA_CAPTURE(81),
        KLARNA_CANCEL_PREAUTH(82),
        IRIS_VOID(84);

        public final int code;

        TransactionTypeId(int code) {
            this.code = code;
        }
    }
}
