package unnamed;

/**
 * The merchant's details as a receipt header prints them, read from the account's merchant
 * details (Features): the merchant (business) name, the display (trade) name, the name of the
 * merchant's own account (its store), the address and the fiscal exercise.
 */
public class MerchantInfo {
    private final Features features;
    private String exercise;

    public MerchantInfo(Features features) {
        this.features = features;
    }

    /** The merchant's business name (Features.getBusinessName). */
    public String getMerchantName() {
        return features.getBusinessName();
    }

    /** The merchant's trade name (Features.getName). */
    public String getDisplayName() {
        return features.getName();
    }

    /** The name of the merchant's own account: its store's name (Features.getStoreName). */
    public String getAccountName() {
        return features.getStoreName();
    }

    /** The merchant's address (Features.getAddress). */
    public String getAddress() {
        return features.getAddress();
    }

    /** The fiscal exercise (year) the header prints; null, as no exercise is stored. */
    public String getExercise() {
        return exercise;
    }
}
