package com.daltatec.devicestub;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the local network's multicast DNS (a network, not rebuilt): it keeps the services
 * announced on it by type and name, tells the browsers of a type when a service comes or goes, and
 * resolves a service it keeps to its host and port. All parties run on this machine here.
 */
public final class LocalNetwork {

    /** A service announced on the network. */
    public static final class Service {
        public final String type;
        public final String name;
        public final InetAddress host;
        public final int port;

        Service(String type, String name, InetAddress host, int port) {
            this.type = type;
            this.name = name;
            this.host = host;
            this.port = port;
        }
    }

    /** A party browsing for the services of one type. */
    public interface Browser {
        void found(Service service);

        void lost(Service service);
    }

    private static final LocalNetwork INSTANCE = new LocalNetwork();

    private final Map<String, Service> services = new LinkedHashMap<>();
    private final Map<Browser, String> browsers = new LinkedHashMap<>();

    public static LocalNetwork get() {
        return INSTANCE;
    }

    /** Announces a service of this machine; a name already announced for the type is refused. */
    public boolean announce(String type, String name, int port) {
        Service service = new Service(normalize(type), name, InetAddress.getLoopbackAddress(), port);
        List<Browser> told;
        synchronized (this) {
            if (port <= 0 || services.containsKey(key(service.type, name))) {
                return false;
            }
            services.put(key(service.type, name), service);
            told = browsersOf(service.type);
        }
        for (Browser browser : told) {
            browser.found(service);
        }
        return true;
    }

    /** Withdraws an announced service; its browsers lose it. */
    public void withdraw(String type, String name) {
        Service service;
        List<Browser> told;
        synchronized (this) {
            service = services.remove(key(normalize(type), name));
            if (service == null) {
                return;
            }
            told = browsersOf(service.type);
        }
        for (Browser browser : told) {
            browser.lost(service);
        }
    }

    /** Browses for a type: the browser finds the services announced now and is told of the next ones. */
    public void browse(String type, Browser browser) {
        List<Service> present = new ArrayList<>();
        synchronized (this) {
            browsers.put(browser, normalize(type));
            for (Service service : services.values()) {
                if (service.type.equals(normalize(type))) {
                    present.add(service);
                }
            }
        }
        for (Service service : present) {
            browser.found(service);
        }
    }

    public synchronized void stopBrowsing(Browser browser) {
        browsers.remove(browser);
    }

    /** The service of that type and name as announced now, or null where none is. */
    public synchronized Service resolve(String type, String name) {
        return services.get(key(normalize(type), name));
    }

    /** Forgets every service and browser: a new network. */
    public synchronized void clear() {
        services.clear();
        browsers.clear();
    }

    private List<Browser> browsersOf(String type) {
        List<Browser> list = new ArrayList<>();
        for (Map.Entry<Browser, String> entry : browsers.entrySet()) {
            if (entry.getValue().equals(type)) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /** DNS-SD names a type with or without its final dot. */
    private static String normalize(String type) {
        return type.endsWith(".") ? type.substring(0, type.length() - 1) : type;
    }

    private static String key(String type, String name) {
        return type + "/" + name;
    }
}
