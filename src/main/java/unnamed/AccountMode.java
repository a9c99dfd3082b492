package unnamed;

/** The merchant account's mode: demo, or limited merchant. */
public interface AccountMode {
    boolean isDemo();

    boolean isLimitedMerchant();
}
