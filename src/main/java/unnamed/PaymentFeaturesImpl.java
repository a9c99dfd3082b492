package unnamed;

/**
 * The terminal's payment features as the payments screen's view model gets them. The loyalty step
 * is PaymentModeResolver, over the terminal's settings and features; a release build has no debug
 * override. The payment options and the charge actions come with their jobs.
 */
public class PaymentFeaturesImpl implements PaymentFeatures {
    private static final DebugOverride NO_DEBUG_OVERRIDE = () -> false;

    @Override
    public PaymentOptions getPaymentOptions() {
        throw new UnsupportedOperationException("the payment options come with their job");
    }

    /**
     * The reader's loyalty side: a reset drops the redemption chosen, so the next attempt pays by
     * card alone. The use-chip policy comes with the card reader jobs.
     */
    @Override
    public ReaderFeatures getReaderFeatures() {
        return new ReaderFeatures() {
            @Override
            public UseChipPolicy getUseChipPolicy() {
                throw new UnsupportedOperationException("the use-chip policy comes with the card reader jobs");
            }

            @Override
            public LoyaltyReader getLoyaltyReader() {
                return () -> {
                    PaymentSession.getInstance().getData().loyaltyRedemption = 0L;
                    PaymentSession.getInstance().getData().voucherCode = null;
                };
            }
        };
    }

    @Override
    public ChargeActions getChargeActions() {
        throw new UnsupportedOperationException("the charge actions come with their job");
    }

    @Override
    public LoyaltyProcessor getLoyaltyProcessor() {
        return new PaymentModeResolver(new WalletState(), new NetworkGateway(), new SettingsStore(), NO_DEBUG_OVERRIDE);
    }

    /** Why the back end refused the session's loyalty redemption. */
    @Override
    public RedemptionInfo getRedemptionInfo() {
        return () -> PaymentSession.getInstance().getData().redemptionMessage;
    }
}
