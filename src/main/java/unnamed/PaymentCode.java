package unnamed;

/** The payment method code that a reseller's receipt settings name. */
public class PaymentCode {
    public Integer code;

    public Integer getCode() {
        return code;
    }
}
