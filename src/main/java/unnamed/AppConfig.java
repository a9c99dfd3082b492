package unnamed;

/** The app's build-time configuration: the defaults that settings start from. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private final boolean cardPinSecondScreenDefault = false;
    private final boolean pinPromptSoundDefault = true;
    private final boolean extraFeed = false;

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
}
