package unnamed;

/**
 * Runs the integration protocol through the terminal's settings: the hospitality protocol (OPI), the
 * only one, runs while SettingsPreferences' OPI flag is on.
 */
public class IntegrationProtocolManagerImpl implements IntegrationProtocolManager {

    @Override
    public void use(IntegrationProtocol protocol) {
        setEnabled(protocol == IntegrationProtocol.OPI);
    }

    @Override
    public void stop() {
        setEnabled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        SettingsPreferences.getInstance().getOpiEnabled().write(enabled);
    }
}
