package unnamed;

/** The app's build-time configuration: the defaults that settings start from. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    /** The same configuration as INSTANCE. */
    public static final AppConfig instance = INSTANCE;

    private final boolean cardPinSecondScreenDefault = false;
    private final boolean pinPromptSoundDefault = true;
    private final boolean extraFeed = false;
    private final boolean miniPos = false;
    private final NfcCapability nfcCapability = new NfcCapability(false);
    private final String defaultMerchantId = null;
    private final String defaultTerminalId = null;
    private final String defaultAccountId = null;
    private final boolean testMode = false;
    private final boolean debug = false;
    private final boolean sandbox = false;
    private final boolean alternateMode = false;

    private AppConfig() {
    }

    public boolean isCardPinSecondScreenDefault() {
        return cardPinSecondScreenDefault;
    }

    public boolean isPinPromptSoundDefault() {
        return pinPromptSoundDefault;
    }

    /** Whether the terminal prints receipts (it has the print feature). */
    public boolean isPrintEnabled() {
        return FeatureUtils.isPrintFeature();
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

    /** Whether the build is a test build. */
    public boolean isTestMode() {
        return testMode;
    }

    /** Whether the build is a debug build. */
    public boolean isDebug() {
        return debug;
    }

    /** Whether the build works against the back end's sandbox. */
    public boolean isSandbox() {
        return sandbox;
    }

    /** Whether the build prints the alternate receipt layout's amounts and slip notice. */
    public boolean isAlternateMode() {
        return alternateMode;
    }

    /** The merchant account the build is set up for: the default account id; null when the build sets none. */
    public String getMerchantAccount() {
        return getDefaultAccountId();
    }

    /** Whether the signed-in user may not change the terminal: their token's claims lack ManageAccount. */
    public boolean isRestricted() {
        return !TokenClaims.getPermissions().contains("ManageAccount");
    }
}
