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
     * The charges of the send-money flow, whose only one is the unreferenced refund: the transaction
     * in progress's amount goes back to the card read (its EMV data the token). The sale and the
     * pre-authorisation go through the card sale's own path.
     */
    @Override
    public ChargeActions getChargeActions() {
        return new ChargeActions(token -> {
            throw new UnsupportedOperationException("the card sale has its own path");
        }, token -> {
            throw new UnsupportedOperationException("the card sale has its own path");
        }, PaymentFeaturesImpl::refundUnreferenced, () -> {
            throw new UnsupportedOperationException("the charge status comes with its job");
        });
    }

    /**
     * Refunds the transaction in progress's amount to the card: the refund's order, transaction and
     * authorisation are the transaction's; a refusal fails with SEND_MONEY_UNREFERENCED_REFUND_ERROR
     * and the back end's reason, no answer with CONNECTION_ERROR.
     */
    private static OperationResult<TransactionResult> refundUnreferenced(String emv) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        retrofit2.Response<com.google.gson.JsonObject> answer;
        try {
            answer = new PaymentApiClient().refundUnreferenced(DeviceStateStore.getInstance().getMerchantId(),
                DeviceStateStore.getInstance().getTerminalId(), transaction.getAmountCents(),
                new SettingsStore().getCurrencyCode(), emv);
        } catch (java.io.IOException e) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR));
        }
        com.google.gson.JsonObject body = answer.body();
        if (body == null) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.SEND_MONEY_UNREFERENCED_REFUND_ERROR,
                PosTransactionController.text(PosTransactionController.errorBody(answer), "error_description")));
        }
        PaymentSession.getInstance().getData().setOrderCode(body.get("orderCode").getAsLong());
        transaction.setTransactionId(body.get("transactionId").getAsString());
        transaction.setAuthCode(body.get("authorizationId").getAsString());
        transaction.setApprovedAmountCents(transaction.getAmountCents());
        return new OperationResult.Success<>(new TransactionResult(body.get("orderCode").getAsString(), 0, null));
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
