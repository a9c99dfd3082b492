package unnamed;

/** The surcharge a card's payment carries: whether one applies, and its amount in minor units. */
public interface SurchargeInfo {
    boolean isApplicable();

    long getAmount();
}
