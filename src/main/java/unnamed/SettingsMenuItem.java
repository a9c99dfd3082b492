package unnamed;

/** One entry of the settings menu (MenuAdapter): its type, which picks the row holder, and the terminal's state it shows. */
public class SettingsMenuItem extends MerchantPermissionRepository implements SettingsMenuState {
    /** The menu's item types, each with its own view type. */
    public enum Type {
        ACCOUNT, MULTI_MERCHANT, HELP, CHECKOUT, HARDWARE, LOCKED_SETTINGS, APP;

        public int getViewType() {
            return ordinal();
        }
    }

    public final Type type;
    public final boolean cardVisible;
    public final boolean offlineLimitReached;

    public SettingsMenuItem(Type type, boolean cardVisible, boolean offlineLimitReached) {
        this.type = type;
        this.cardVisible = cardVisible;
        this.offlineLimitReached = offlineLimitReached;
    }

    public Type getType() {
        return type;
    }

    @Override
    public boolean isCardVisible() {
        return cardVisible;
    }

    @Override
    public boolean isOfflineLimitReached() {
        return offlineLimitReached;
    }
}
