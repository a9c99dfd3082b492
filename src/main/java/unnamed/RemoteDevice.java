package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.util.regex.Pattern;

/**
 * A device found on the local network by zeroconf (ZeroconfService): its name and id, as its
 * service name gives them, and the host and port its service was resolved to.
 */
public class RemoteDevice {
    private final String name;
    private final String id;
    private final String host;
    private final int port;

    public RemoteDevice(String name, String id, String host, int port) {
        this.name = name;
        this.id = id;
        this.host = host;
        this.port = port;
    }

    /**
     * The device a service stands for: its name is the device's name and id joined by the
     * separator; a name without both is no device of ours. A lost service has no host.
     */
    public static RemoteDevice fromServiceInfo(NsdServiceInfo serviceInfo, String separator) {
        String serviceName = serviceInfo.getServiceName();
        String[] parts = serviceName == null ? new String[0] : serviceName.split(Pattern.quote(separator), -1);
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            throw new IllegalArgumentException("Service name " + serviceName + " has no device name and id");
        }
        InetAddress address = serviceInfo.getHost();
        return new RemoteDevice(parts[0], parts[1], address == null ? null : address.getHostAddress(), serviceInfo.getPort());
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
