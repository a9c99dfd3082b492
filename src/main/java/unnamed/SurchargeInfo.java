package unnamed;

/** The surcharge a card's payment carries: whether one applies, and its amount in minor units. */
public class SurchargeInfo {
    public boolean applicable;
    public long amount;

    public boolean isApplicable() {
        return applicable;
    }

    public long getAmount() {
        return amount;
    }
}
