package unnamed;

/**
 * This terminal as ZeroconfService announces it: its service name (the device's name and id
 * joined as RemoteDevice reads them) and the port its server listens on.
 */
public class AnnouncedDevice {
    /** What joins the device's name and id in its service name. */
    public static final String SEPARATOR = "|";

    private final String serviceName;
    private final int port;

    public AnnouncedDevice(String name, String id, int port) {
        this.serviceName = name + SEPARATOR + id;
        this.port = port;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getPort() {
        return port;
    }
}
