package unnamed;

/** The summary of the order being paid, as the payment screen holds it. */
public class OrderSummary {
}
