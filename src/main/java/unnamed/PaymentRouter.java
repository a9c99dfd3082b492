package unnamed;

/** Routes the payments screen to the flow of a payment. */
public class PaymentRouter {
}
