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
     * card alone. When the card is to be inserted, the terminal's reader stops its read and waits
     * for the chip: the payment screen restarts the read (its use-chip event), the reader does not.
     */
    @Override
    public ReaderFeatures getReaderFeatures() {
        return new ReaderFeatures() {
            @Override
            public UseChipPolicy getUseChipPolicy() {
                return () -> false;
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

    /**
     * The charges of the send-money flow, each the refund manager's (SendMoneyRefundManager): the
     * transaction in progress's amount goes to the card read (its EMV data the token) as an
     * unreferenced refund, a fast refund or a rebate. The sale and the pre-authorisation go through
     * the card sale's own path.
     */
    @Override
    public ChargeActions getChargeActions() {
        RefundManager refunds = refundManager();
        return new ChargeActions(token -> {
            throw new UnsupportedOperationException("the card sale has its own path");
        }, token -> {
            throw new UnsupportedOperationException("the card sale has its own path");
        }, token -> sendMoney(refunds.refundUnreferenced(token)), () -> {
            throw new UnsupportedOperationException("the charge status comes with its job");
        }, token -> sendMoney(refunds.sendMoneyFastRefund(token)), token -> sendMoney(refunds.sendMoneyRebate(token)));
    }

    /** The refund manager of the terminal's back end, parameters, transaction in progress and settings. */
    public static SendMoneyRefundManager refundManager() {
        return new SendMoneyRefundManager(new ApiCoreClient(), new ParametersKit(), new Transaction(), new SettingsStore(),
            new EventLogger());
    }

    /** The refund's order and status code, or its error (the back end's reason, or no answer). */
    private static OperationResult<TransactionResult> sendMoney(Resource<SendMoneyResult> refund) {
        if (refund instanceof Resource.ErrorResource<SendMoneyResult> error) {
            return new OperationResult.Failure<>((PaymentError) error.getError());
        }
        SendMoneyResult result = refund.getData();
        // The refund is an order of its own, which the answers to other apps name.
        PaymentSession.getInstance().getData().setOrderCode(Long.parseLong(result.getOrderCode()));
        return new OperationResult.Success<>(new TransactionResult(result.getOrderCode(), result.getStatusCode(), null));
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
