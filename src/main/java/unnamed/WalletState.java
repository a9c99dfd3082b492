package unnamed;

/**
 * The loyalty side of a card payment: whether the terminal runs a loyalty program, the loyalty
 * service that checks a card, and the message shown while it runs.
 */
public class WalletState {

    /** The terminal's loyalty program, as its settings switch it. */
    public LoyaltyConfig loyaltyConfig() {
        return () -> new TerminalSettingsRepository().isLoyaltyEnabled();
    }

    /**
     * The back end's loyalty program, up where the terminal's parameters give one: it checks the
     * card of the session for the sale's amount, and the session keeps the answer.
     */
    public LoyaltyService loyaltyService() {
        return new LoyaltyService() {
            @Override
            public Status status() {
                return () -> new TerminalSettingsRepository().getLoyaltyParameters() != null;
            }

            @Override
            public CallResult<LoyaltyStatus> check() {
                SessionTransactionData data = PaymentSession.getInstance().getData();
                try {
                    data.loyaltyData = new PaymentApiClient().checkLoyalty(EmvTags.find(data.getEmvData().getRawData(), "5A").replace("F", ""),
                        AppContainer.getInstance().getPaymentProcessor().getTransaction().getAmountCents(),
                        DeviceStateStore.getInstance().getMerchantId());
                    return new CallResult<>(data.loyaltyData != null ? new CallResult.Response<LoyaltyStatus>(data.loyaltyData) : null,
                        false, null);
                } catch (java.io.IOException e) {
                    return new CallResult<>(null, false, e);
                }
            }
        };
    }

    /** The loyalty program's name, which titles the check's progress; empty without a program. */
    public Messages messages() {
        return () -> {
            LoyaltyParameters program = new TerminalSettingsRepository().getLoyaltyParameters();
            return program != null ? program.programName : "";
        };
    }

    public interface LoyaltyConfig {
        boolean isEnabled();
    }

    /** Checks the card with the loyalty program. */
    public interface LoyaltyService {
        Status status();

        CallResult<LoyaltyStatus> check();
    }

    /** Whether the loyalty service is up. */
    public interface Status {
        boolean isActive();
    }

    /** The message shown while the loyalty check runs; empty for none. */
    public interface Messages {
        String getMessage();
    }
}
