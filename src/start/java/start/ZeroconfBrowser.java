/*
 * Maps a one-line text command onto Android's NsdManager for one DNS-SD service type and prints
 * results to standard output. run splits the command on single spaces and dispatches on the first
 * word: browse turns discovery and resolve callbacks into lines, announce registers a service, and
 * withdraw unregisters one. The only state kept between calls is the announced map. The
 * registration callback fills it and withdraw empties it, so a withdraw succeeds only for a name
 * whose announce has already reported success in this process.
 */
package start;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cash register's part of zeroconf, on its own NsdManager: "zeroconf browse" looks for the
 * terminals' service on the local network and prints each one's name, host and port; "zeroconf
 * announce <name> <port>" announces another device of that service, "zeroconf withdraw <name>"
 * withdraws it.
 */
public final class ZeroconfBrowser {
    /** The terminals' service type, as the cash register is set up with it. */
    static final String SERVICE_TYPE = "_daltatec._tcp";

    /**
     * Maps each successfully registered name to its registration listener. It is synchronized
     * because the registration callback writes it and run reads it. A second successful announce
     * under the same name replaces the earlier listener.
     */
    private static final Map<String, NsdManager.RegistrationListener> announced = Collections.synchronizedMap(new HashMap<>());

    private ZeroconfBrowser() {
    }

    /** Runs "browse", "announce <name> <port>" or "withdraw <name>"; returns whether it was one. */
    public static boolean run(Context context, String rest) {
        NsdManager nsd = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        // Splitting on one space means a doubled space yields an empty word, so "announce  till
        // 80" gives four words and is refused. Blank input gives [""] and falls to default.
        String[] words = rest.trim().split(" ");
        switch (words[0]) {
            case "browse" -> {
                List<String> found = browse(nsd);
                // String.join iterates the synchronized list, and iterating such a list must hold
                // the list's own lock so that no callback adds an entry mid-iteration.
                synchronized (found) {
                    System.out.println(found.isEmpty() ? "Cash register: no terminal found" : String.join("\n", found));
                }
                return true;
            }
            case "announce" -> {
                // This needs exactly a name and a port made only of digits. A digit string above
                // Integer.MAX_VALUE still passes this check and makes parseInt throw
                // NumberFormatException.
                if (words.length != 3 || !words[2].matches("\\d+")) {
                    return false;
                }
                announce(nsd, words[1], Integer.parseInt(words[2]));
                return true;
            }
            case "withdraw" -> {
                // A wrong word count, or a name never successfully announced, returns false
                // without calling NsdManager.
                NsdManager.RegistrationListener listener = words.length == 2 ? announced.remove(words[1]) : null;
                if (listener == null) {
                    return false;
                }
                nsd.unregisterService(listener);
                System.out.println("Device: " + words[1] + " withdrawn");
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    /** The services of the terminals' type that discovery finds, each resolved to its host and port. */
    public static List<String> browse(NsdManager nsd) {
        List<String> found = Collections.synchronizedList(new ArrayList<>());
        NsdManager.DiscoveryListener discovery = new NsdManager.DiscoveryListener() {
            @Override
            public void onServiceFound(NsdServiceInfo service) {
                nsd.resolveService(service, new NsdManager.ResolveListener() {
                    @Override
                    public void onServiceResolved(NsdServiceInfo resolved) {
                        found.add("Cash register found: " + resolved.getServiceName() + " at "
                            + resolved.getHost().getHostAddress() + ":" + resolved.getPort());
                    }

                    @Override
                    public void onResolveFailed(NsdServiceInfo service, int errorCode) {
                        found.add("Cash register could not resolve " + service.getServiceName() + " (error " + errorCode + ")");
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                // A failed start adds a line, so run prints that error rather than the no-terminal
                // message.
                found.add("Cash register: discovery failed (error " + errorCode + ")");
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }
        };
        // Discovery is stopped right after it is started with the same listener, and the list is
        // returned without waiting. It holds only the lines that callbacks have added by then.
        nsd.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discovery);
        nsd.stopServiceDiscovery(discovery);
        return found;
    }

    /** Announces another device of the terminals' service at that port. */
    private static void announce(NsdManager nsd, String name, int port) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(SERVICE_TYPE);
        info.setPort(port);
        NsdManager.RegistrationListener listener = new NsdManager.RegistrationListener() {
            @Override
            public void onServiceRegistered(NsdServiceInfo service) {
                // Here this is the listener itself. It is stored only on success, so a failed
                // registration leaves nothing for withdraw to find.
                announced.put(name, this);
                System.out.println("Device: " + name + " announced on port " + port);
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo service, int errorCode) {
                System.out.println("Device: " + name + " not announced (error " + errorCode + ")");
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo service) {
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo service, int errorCode) {
            }
        };
        // Registration is asynchronous, so announce returns before either message is printed.
        nsd.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener);
    }
}
