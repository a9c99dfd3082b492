package unnamed;

/** The backend's answer to an order charge (PaymentApiClient.chargeOrder): the created order. */
public class OrderInfo {
    public String orderCode;
    /** The order's amount in minor units. */
    public long amount;
    public String currencyCode;

    public String getOrderCode() {
        return orderCode;
    }
}
