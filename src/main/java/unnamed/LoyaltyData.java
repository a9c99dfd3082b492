package unnamed;

/** The loyalty data of a transaction; its fields come with the loyalty job. */
public class LoyaltyData {
}
