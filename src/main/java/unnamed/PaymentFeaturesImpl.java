package unnamed;

/**
 * The terminal's payment features as the payments screen's view model gets them. The loyalty step
 * is PaymentModeResolver, over the terminal's settings and features; a release build has no debug
 * override. The payment options, the reader's features, the charge actions and the redemption
 * info come with their jobs.
 */
public class PaymentFeaturesImpl implements PaymentFeatures {
    private static final DebugOverride NO_DEBUG_OVERRIDE = () -> false;

    @Override
    public PaymentOptions getPaymentOptions() {
        throw new UnsupportedOperationException("the payment options come with their job");
    }

    @Override
    public ReaderFeatures getReaderFeatures() {
        throw new UnsupportedOperationException("the reader's features come with the card reader jobs");
    }

    @Override
    public ChargeActions getChargeActions() {
        throw new UnsupportedOperationException("the charge actions come with their job");
    }

    @Override
    public LoyaltyProcessor getLoyaltyProcessor() {
        return new PaymentModeResolver(new WalletState(), new NetworkGateway(), new SettingsStore(), NO_DEBUG_OVERRIDE);
    }

    @Override
    public RedemptionInfo getRedemptionInfo() {
        throw new UnsupportedOperationException("the loyalty redemption info comes with the loyalty job");
    }
}
