/*
 * Keeps one lazily created instance that owns a device kit, a telemetry kit and a transactions
 * kit. Each kit is built once with the instance, and its getter returns that same object every
 * time.
 */
package unnamed

/** The SDK's single instance with its kits. */
class VivaSdkImpl private constructor() : nm7() {
    private val deviceKit = qs4()
    private val telemetryKit = TelemetryKit()
    private val transactionsKit = hm7()

    override fun getDeviceKit(): qs4 = deviceKit

    override fun getTelemetryKit(): TelemetryKit = telemetryKit

    override fun getTransactionsKit(): hm7 = transactionsKit

    companion object {
        /**
         * by lazy defaults to synchronized initialization, so concurrent first calls to
         * getInstance still build only one instance.
         */
        private val sdk by lazy { VivaSdkImpl() }

        @JvmStatic
        fun getInstance(): VivaSdkImpl = sdk
    }
}
