package unnamed;

/** The status of a payment, which the payments screen observes paired with its PaymentStatusInfo. */
public class PaymentStatus {
}
