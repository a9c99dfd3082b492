package unnamed;

/** An error that a payment step reports to the screen. */
public class PaymentError {
}
