package unnamed;

/** Runs the integration protocol that the terminal is set to. */
public interface IntegrationProtocolManager {
    void use(IntegrationProtocol protocol);

    void stop();

    void setEnabled(boolean enabled);
}
