package unnamed;

/** The connection monitor that ProxyService holds. */
public class ConnectionMonitor {
}
