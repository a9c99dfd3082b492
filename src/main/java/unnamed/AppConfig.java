package unnamed;

/** The app's build-time configuration: the defaults that settings start from. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private final boolean cardPinSecondScreenDefault = false;
    private final boolean pinPromptSoundDefault = true;
    private final boolean extraFeed = false;
    private final boolean miniPos = false;
    private final NfcCapability nfcCapability = new NfcCapability(false);
    private final String defaultMerchantId = null;
    private final String defaultTerminalId = null;
    private final String defaultAccountId = null;

    private AppConfig() {
    }

    public boolean isCardPinSecondScreenDefault() {
        return cardPinSecondScreenDefault;
    }

    public boolean isPinPromptSoundDefault() {
        return pinPromptSoundDefault;
    }

    /** Whether the build's printer needs an extra paper feed after a receipt. */
    public boolean needsExtraFeed() {
        return extraFeed;
    }

    /** Whether the build is for the small (mini POS) terminal, whose screens are locked to the app. */
    public boolean isMiniPos() {
        return miniPos;
    }

    /** Whether the build's device offers NFC for payments. */
    public NfcCapability getNfcCapability() {
        return nfcCapability;
    }

    /** The merchant id requests carry when no session is signed in; null when the build sets none. */
    public String getDefaultMerchantId() {
        return defaultMerchantId;
    }

    /** The terminal id requests carry when no session is signed in; null when the build sets none. */
    public String getDefaultTerminalId() {
        return defaultTerminalId;
    }

    /** The account id custom-session requests carry when no session is signed in; null when the build sets none. */
    public String getDefaultAccountId() {
        return defaultAccountId;
    }
}
