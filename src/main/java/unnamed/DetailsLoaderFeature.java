package unnamed;

/** Whether transaction details are loaded through TransactionDetailsLoader before printing. */
public interface DetailsLoaderFeature {
    boolean isEnabled();
}
