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

    public LoyaltyService loyaltyService() {
        throw new UnsupportedOperationException("the loyalty service comes with the loyalty job");
    }

    public Messages messages() {
        throw new UnsupportedOperationException("the loyalty messages come with the loyalty job");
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
