package unnamed;

/**
 * The terminal's payment features as the payments screen's view model gets them. The loyalty step
 * is PaymentModeResolver, over the terminal's settings and features; a release build has no debug
 * override. The payment option chosen is kept in the terminal's settings.
 */
public class PaymentFeaturesImpl implements PaymentFeatures {
    private static final DebugOverride NO_DEBUG_OVERRIDE = () -> false;

    @Override
    public PaymentOptions getPaymentOptions() {
        return index -> SettingsPreferences.getInstance().getPaymentOptionCurrent().write(index);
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
     * The charges of a card read (its EMV data the token): the transaction in progress's amount is
     * charged to the card as a sale or a pre-authorisation, or goes back to it through the refund
     * manager (SendMoneyRefundManager) as an unreferenced refund, a fast refund or a rebate; the
     * charge's status is ready once the transaction is authorised.
     */
    @Override
    public ChargeActions getChargeActions() {
        RefundManager refunds = refundManager();
        return new ChargeActions(token -> charge(token, false), token -> charge(token, true),
            token -> sendMoney(refunds.refundUnreferenced(token)), () -> new OperationResult.Success<>(
                AppContainer.getInstance().getPaymentProcessor().getTransaction().getAuthCode() != null),
            token -> sendMoney(refunds.sendMoneyFastRefund(token)), token -> sendMoney(refunds.sendMoneyRebate(token)));
    }

    /**
     * Charges the transaction in progress's amount to the card: the back end creates the order (a
     * pre-authorisation where asked) and authorises the card's EMV data for it; an approval fills the
     * transaction (its order, id, authorisation); a refused order fails with CREATE_ORDER_ERROR, a
     * decline with TRANSACTION_DECLINED_BY_SERVER and its reason, no answer with CONNECTION_ERROR.
     */
    private static OperationResult<TransactionResult> charge(String emv, boolean preauth) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        ChargeRequest order = PosTransactionController.newOrder(transaction.getAmountCents(), 0, new SettingsStore().getCurrencyCode());
        order.preauth = preauth ? Boolean.TRUE : null;
        ChannelRequest card = new ChannelRequest();
        card.emv = emv;
        TransactionOptions answer;
        String orderCode;
        try {
            PaymentApiClient api = new PaymentApiClient();
            orderCode = api.createOrder(order);
            if (orderCode == null) {
                return new OperationResult.Failure<>(new PaymentError(ErrorCode.CREATE_ORDER_ERROR));
            }
            answer = api.authorise(orderCode, card);
        } catch (java.io.IOException e) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR));
        }
        if (answer == null || !answer.success) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.TRANSACTION_DECLINED_BY_SERVER,
                answer != null ? answer.errorText : null));
        }
        PaymentSession.getInstance().getData().setOrderCode(Long.parseLong(orderCode));
        transaction.setTransactionId(answer.transactionId);
        transaction.setAuthCode(answer.authorizationId);
        transaction.setApprovedAmountCents(order.amount);
        return new OperationResult.Success<>(new TransactionResult(orderCode, 0, null));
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
