/*
 * Wraps the system NsdManager to announce one local DNS-SD service of a fixed type, and to
 * discover and resolve others, passing results to caller listeners. A non-null listener field
 * marks announcing or discovery as running. The field is set before the manager call and cleared
 * only by the manager's stopped or failed callbacks, not by the stop methods. Public methods and
 * callbacks use the instance lock for these fields. Found services are resolved before being
 * reported, lost ones are reported directly, and both are dropped once discovery is no longer
 * running.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import timber.log.Timber

class ZeroconfService(context: Context) {

    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * Set from startAnnouncing until registration fails, unregistration fails or unregistration
     * completes. While it is set, a further startAnnouncing is ignored.
     */
    private var registrationListener: NsdManager.RegistrationListener? = null
    /**
     * Set from startDiscovery until start fails, stop fails or discovery stops. isDiscovering
     * reads it to filter late results.
     */
    private var discoveryListener: NsdManager.DiscoveryListener? = null

    interface ZeroconfListener {
        fun onDiscoveryStarted()
        fun onStartFailed(error: Throwable)
        fun onDeviceLost(device: RemoteDevice)
        fun onStopFailed(error: Throwable)
        fun onDiscoveryStopped()
        fun onDeviceFound(device: RemoteDevice)
    }

    interface AnnouncementListener {
        fun onAnnouncementStarted()
    }

    /**
     * Synchronized so that it sees the field as last written by the callbacks, which clear it
     * under the same lock.
     */
    @Synchronized
    fun isDiscovering(): Boolean = discoveryListener != null

    private fun deliverResolvedService(
        nsdServiceInfo: NsdServiceInfo,
        resolvedCallback: (RemoteDevice) -> Unit
    ) {
        // The lock is held only for this check, and the callback runs outside it. Discovery can
        // still stop between the check and the delivery.
        if (!isDiscovering()) {
            // This is a late result that has arrived after the
            // discovery has been stopped. Ignore it
            Timber.d("Ignoring resolved service since discovery is disabled")
            return
        }
        // The try covers both building the RemoteDevice and the listener's own handler. An
        // exception from either is logged and the device is dropped.
        try {
            // The discovery is still in progress, so
            // deliver the resolved device
            resolvedCallback(RemoteDevice.fromServiceInfo(nsdServiceInfo, "|"))
        } catch (e: Exception) {
            Timber.d("Ignoring resolved device: $e")
        }
    }

    private fun resolveService(listener: ZeroconfListener, nsdServiceInfo: NsdServiceInfo) {
        Timber.d("Resolving service: ${nsdServiceInfo.serviceName}")
        nsdManager.resolveService(nsdServiceInfo, object : NsdManager.ResolveListener {
            // A failed resolve still reports the service as found, using the info the manager
            // passes back. If no RemoteDevice can be built from it, nothing is reported.
            override fun onResolveFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
                Timber.d("Resolving failed with error code: $errorCode for service: ${nsdServiceInfo.serviceName}")
                deliverResolvedService(
                    nsdServiceInfo = nsdServiceInfo,
                    resolvedCallback = listener::onDeviceFound
                )
            }

            override fun onServiceResolved(
                nsdServiceInfo: NsdServiceInfo
            ) {
                Timber.d("Service resolved: ${nsdServiceInfo.serviceName}")
                deliverResolvedService(
                    nsdServiceInfo = nsdServiceInfo,
                    resolvedCallback = listener::onDeviceFound
                )
            }
        })
    }

    @Synchronized
    fun startAnnouncing(device: AnnouncedDevice, listener: AnnouncementListener) {
        Timber.d("startAnnouncing port: %s", device.port)
        // A repeated start is ignored without notifying the listener.
        if (registrationListener != null) {
            Timber.d("Service announcement already started, ignoring")
            return
        }

        val serviceInfo = NsdServiceInfo().apply {
            serviceName = device.serviceName
            serviceType = SERVICE_TYPE
            port = device.port
        }

        // Assigned before registerService is called, so stopAnnouncing issued right after this
        // call finds the listener.
        registrationListener = object : NsdManager.RegistrationListener {
            override fun onRegistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
                Timber.d("Service registration failed with error code: $errorCode")
                synchronized(this@ZeroconfService) {
                    registrationListener = null
                }
            }

            // Failed unregistration also clears the field, so a later startAnnouncing is accepted.
            override fun onUnregistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
                Timber.d("Service unregistration failed with error code: $errorCode")
                synchronized(this@ZeroconfService) {
                    registrationListener = null
                }
            }

            // Success leaves the field set, and the announcement stays active until
            // stopAnnouncing.
            override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
                Timber.d("Service registered successfully")
                listener.onAnnouncementStarted()
            }

            override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
                Timber.d("Service unregistered successfully")
                synchronized(this@ZeroconfService) {
                    registrationListener = null
                }
            }
        }

        Timber.d("Starting service announcement...")
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener)
    }

    @Synchronized
    fun startDiscovery(listener: ZeroconfListener) {
        // Unlike announcing, a repeated start is reported to the listener as a failure. The report
        // happens synchronously while the lock is held.
        if (discoveryListener != null) {
            Timber.d("Service discovery already started, ignoring")
            listener.onStartFailed(IllegalStateException("Discovery already started"))
            return
        }

        discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(
                serviceType: String,
                errorCode: Int
            ) {
                Timber.d("Starting service discovery failed with error code: $errorCode")
                // The field is cleared before the listener is told, so a retry from inside
                // onStartFailed is accepted.
                synchronized(this@ZeroconfService) {
                    discoveryListener = null
                }
                listener.onStartFailed(Exception("Starting discovery failed with error code: $errorCode"))
            }

            override fun onStopDiscoveryFailed(
                serviceType: String,
                errorCode: Int
            ) {
                Timber.d("Stopping service discovery failed with error code: $errorCode")
                synchronized(this@ZeroconfService) {
                    discoveryListener = null
                }
                listener.onStopFailed(Exception("Stopping discovery failed with error code: $errorCode"))
            }

            override fun onDiscoveryStarted(serviceType: String) {
                Timber.d("Service discovery started with type: $serviceType")
                listener.onDiscoveryStarted()
            }

            override fun onDiscoveryStopped(serviceType: String) {
                Timber.d("Service discovery stopped with type: $serviceType")
                // Clearing the field first means that resolve results arriving after this callback
                // are ignored by deliverResolvedService.
                synchronized(this@ZeroconfService) {
                    discoveryListener = null
                }
                listener.onDiscoveryStopped()
            }

            override fun onServiceFound(nsdServiceInfo: NsdServiceInfo) {
                Timber.d("Service discovered: $nsdServiceInfo")
                // Each found service starts its own resolve. Its result reaches the listener only
                // through deliverResolvedService.
                resolveService(listener, nsdServiceInfo)
            }

            override fun onServiceLost(nsdServiceInfo: NsdServiceInfo) {
                Timber.d("Service lost: $nsdServiceInfo")
                // Lost services are not resolved. The info from this callback is converted
                // directly.
                deliverResolvedService(
                    nsdServiceInfo = nsdServiceInfo,
                    resolvedCallback = listener::onDeviceLost
                )
            }

        }

        Timber.d("Starting service discovery...")
        nsdManager.discoverServices(
            SERVICE_TYPE,
            NsdManager.PROTOCOL_DNS_SD,
            discoveryListener
        )
    }

    /**
     * Returns true once unregistration is requested. The field stays set until the manager's
     * unregistered or failed callback, so announcing still counts as active until then.
     */
    @Synchronized
    fun stopAnnouncing(): Boolean {
        if (registrationListener == null) {
            Timber.d("Service announcement not started, ignoring")
            return false
        }

        Timber.d("Stopping service announcement...")

        nsdManager.unregisterService(registrationListener)
        return true
    }

    /**
     * isDiscovering keeps returning true until onDiscoveryStopped or onStopDiscoveryFailed clears
     * the field.
     */
    @Synchronized
    fun stopDiscovery(): Boolean {
        if (discoveryListener == null) {
            Timber.d("Service discovery not started, ignoring")
            return false
        }

        Timber.d("Stopping service discovery...")

        nsdManager.stopServiceDiscovery(discoveryListener)
        return true
    }
    companion object{
        /**
         * Used as the service type both for announcing and for discovery, so instances of this
         * class find each other's announcements.
         */
        private const val SERVICE_TYPE = "_daltatec._tcp"
    }
}
