package unnamed;

/** The backend's answer to an order charge (PaymentApiClient.chargeOrder): the created order. */
public class OrderInfo {
}
