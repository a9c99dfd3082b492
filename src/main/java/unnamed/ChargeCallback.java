package unnamed;

/** Gets the record of an order charge once its reply has arrived. */
public interface ChargeCallback extends Callback<CreateOrderHttpResponse> {
}
