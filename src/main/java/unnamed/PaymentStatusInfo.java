package unnamed;

/** The details shown with a PaymentStatus on the payments screen. */
public class PaymentStatusInfo {
}
