package unnamed;

/** The code of the order the back end created for an alternative payment's sale. */
public class ApmOrderCode {
    private final String orderCode;

    public ApmOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public String toString() {
        return orderCode;
    }
}
