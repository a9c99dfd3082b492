package unnamed;

/**
 * The payment features of the terminal that the payments screen uses: the payment options, the
 * card reader's features, the charge actions, the loyalty processor and the loyalty redemption
 * info (PaymentFeaturesImpl).
 */
public interface PaymentFeatures {
    PaymentOptions getPaymentOptions();

    ReaderFeatures getReaderFeatures();

    ChargeActions getChargeActions();

    LoyaltyProcessor getLoyaltyProcessor();

    RedemptionInfo getRedemptionInfo();

    /** The payment options the screen offers. */
    interface PaymentOptions {
        void select(int index);
    }

    /** What the card reader supports. */
    interface ReaderFeatures {
        UseChipPolicy getUseChipPolicy();

        LoyaltyReader getLoyaltyReader();
    }

    /** What happens when the card asks to be inserted (use chip). */
    interface UseChipPolicy {
        /** Whether the card reading restarts at once. */
        boolean isRestartSupported();
    }

    /** The reader of loyalty cards. */
    interface LoyaltyReader {
        void reset();
    }

    /** The loyalty redemption's outcome shown to the cardholder. */
    interface RedemptionInfo {
        String getMessage();
    }
}
