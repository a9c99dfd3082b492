package unnamed;

import okhttp3.Request;

/**
 * The reply to an order charge: the request as sent, the time it was sent and the JSON body sent,
 * then the HTTP status of the answer (0 while none came) and the order it created.
 */
public class CreateOrderHttpResponse implements CallbackAdapter.Answered<OrderInfo> {
    public final Request request;
    public final long requestTime;
    public final String requestBody;
    public int status;
    public OrderInfo order;

    public CreateOrderHttpResponse(Request request, long requestTime, String requestBody) {
        this.request = request;
        this.requestTime = requestTime;
        this.requestBody = requestBody;
    }

    @Override
    public void setAnswer(int status, OrderInfo body) {
        this.status = status;
        this.order = body;
    }

    public Request getRequest() {
        return request;
    }

    /** When the request was sent, in epoch milliseconds. */
    public long getRequestTime() {
        return requestTime;
    }

    /** The JSON body that was sent. */
    public String getRequestBody() {
        return requestBody;
    }

    /** The created order's code, or null when no order was created. */
    public String getOrderCode() {
        return order != null ? order.getOrderCode() : null;
    }
}
