package unnamed;

/** The summary of a payment that the payments screen shows. */
public class PaymentSummary {
}
