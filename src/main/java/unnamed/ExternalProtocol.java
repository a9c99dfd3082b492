package unnamed;

/** An external protocol that ProtocolSettings switches on and off: its type and its kept on/off flag. */
public interface ExternalProtocol {
    ProtocolType protocolType();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** Whether the protocol may be switched off while it is the enabled one. */
    boolean canDisable();

    /** The protocol's name as the settings show it (a string resource). */
    int nameRes();
}
