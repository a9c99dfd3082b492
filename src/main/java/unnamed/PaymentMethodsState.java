package unnamed;

/** The state of the payment methods offered on the payments screen, held in a StateHolder. */
public class PaymentMethodsState {
}
