/*
 * Routes the app's NsdManager calls through the shared LocalNetwork, while Robolectric's
 * ShadowNsdManager, the superclass, keeps the listener records. A registration is announced first
 * and reaches the superclass only if the announcement succeeds. An unregistration reads the
 * service info before the superclass handles it, then withdraws that service. Each discovery keeps
 * its Browser in a static map keyed by listener, so stopping can find it again. The resetter
 * empties that map, the superclass's state and the network together.
 */
package start;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.daltatec.devicestub.LocalNetwork;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNsdManager;

/**
 * Android's network service discovery (NsdManager) on the local network's stand-in (LocalNetwork):
 * Robolectric's own shadow keeps the listeners, and this has registrations announce on the network,
 * discoveries browse it and resolutions ask it for a service's host and port.
 */
@Implements(NsdManager.class)
public class NsdManagerOnNetwork extends ShadowNsdManager {

    /**
     * Static, so it outlives any one NsdManager instance. Every access synchronizes on the map
     * itself.
     */
    private static final Map<NsdManager.DiscoveryListener, LocalNetwork.Browser> browsers = new HashMap<>();

    @Implementation
    @Override
    protected void registerService(NsdServiceInfo serviceInfo, int protocolType, NsdManager.RegistrationListener listener) {
        // A port of zero or below is refused before anything is announced, so the network never
        // holds such a service.
        if (serviceInfo.getPort() <= 0) {
            throw new IllegalArgumentException("Invalid port number");
        }
        // A refused announcement goes to the listener as FAILURE_ALREADY_ACTIVE and returns before
        // the superclass records the registration. A later unregisterService with that listener
        // then finds no info and withdraws nothing.
        if (!LocalNetwork.get().announce(serviceInfo.getServiceType(), serviceInfo.getServiceName(), serviceInfo.getPort())) {
            listener.onRegistrationFailed(serviceInfo, NsdManager.FAILURE_ALREADY_ACTIVE);
            return;
        }
        super.registerService(serviceInfo, protocolType, listener);
    }

    @Implementation
    @Override
    protected void unregisterService(NsdManager.RegistrationListener listener) {
        // Read before the superclass handles the unregistration, so the type and name are still at
        // hand for the withdrawal below.
        NsdServiceInfo serviceInfo = getRegisteredServiceInfo(listener);
        super.unregisterService(listener);
        if (serviceInfo != null) {
            LocalNetwork.get().withdraw(serviceInfo.getServiceType(), serviceInfo.getServiceName());
        }
    }

    @Implementation
    @Override
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        super.discoverServices(serviceType, protocolType, listener);
        LocalNetwork.Browser browser = new LocalNetwork.Browser() {
            @Override
            public void found(LocalNetwork.Service service) {
                // Discovery reports only name and type (resolved false); host and port come from
                // resolveService.
                listener.onServiceFound(info(service, false));
            }

            @Override
            public void lost(LocalNetwork.Service service) {
                listener.onServiceLost(info(service, false));
            }
        };
        synchronized (browsers) {
            // A second discovery with the same listener replaces the stored browser, so stopping
            // reaches only the newest one.
            browsers.put(listener, browser);
        }
        LocalNetwork.get().browse(serviceType, browser);
    }

    @Implementation
    @Override
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        LocalNetwork.Browser browser;
        synchronized (browsers) {
            // Removing under the lock means a repeated stop finds null and asks the network to
            // stop nothing.
            browser = browsers.remove(listener);
        }
        if (browser != null) {
            LocalNetwork.get().stopBrowsing(browser);
        }
        super.stopServiceDiscovery(listener);
    }

    /** A service the network keeps resolves to its host and port; one gone from it fails. */
    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        LocalNetwork.Service service = LocalNetwork.get().resolve(serviceInfo.getServiceType(), serviceInfo.getServiceName());
        if (service == null) {
            // Both outcomes call the listener on the caller's thread before resolveService
            // returns.
            listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR);
        } else {
            listener.onServiceResolved(info(service, true));
        }
    }

    @Resetter
    public static void reset() {
        ShadowNsdManager.reset();
        synchronized (browsers) {
            browsers.clear();
        }
        // The network is cleared with the shadow's state, so no announcement outlives the reset.
        LocalNetwork.get().clear();
    }

    /** The service as discovery reports it (name and type) or, resolved, with its host and port. */
    private static NsdServiceInfo info(LocalNetwork.Service service, boolean resolved) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(service.name);
        info.setServiceType(service.type);
        if (resolved) {
            info.setHost(service.host);
            info.setPort(service.port);
        }
        return info;
    }
}
