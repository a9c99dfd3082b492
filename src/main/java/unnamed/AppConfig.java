package unnamed;

/** The app's build-time configuration: the defaults that settings start from. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private final boolean cardPinSecondScreenDefault = false;
    private final boolean pinPromptSoundDefault = true;

    private AppConfig() {
    }

    public boolean isCardPinSecondScreenDefault() {
        return cardPinSecondScreenDefault;
    }

    public boolean isPinPromptSoundDefault() {
        return pinPromptSoundDefault;
    }
}
