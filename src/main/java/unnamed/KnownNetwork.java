package unnamed;

/** Whether the network is ready for requests: the terminal has an active, connected network. */
public final class KnownNetwork {
    private KnownNetwork() {
    }

    public static boolean isReady() {
        return TerminalNetwork.isOnline();
    }
}
