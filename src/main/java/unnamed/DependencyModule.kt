/*
 * Provider functions that wire the app's dependencies. Some hand back shared objects reached
 * through AppContainer, VivaSdkImpl.getInstance or DispatcherHolder, and others construct a new
 * object on each call. The SDK kits are read off a passed-in vivaSdk. sessionRepository combines
 * the IO dispatcher, the session helper and the Gson built with session adapters.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor
import unnamed.a44 as AuthHelper
import unnamed.bih as TimestampUtils
import unnamed.d5j as KeyValueStore
import unnamed.gmf as SessionDataHelper
import unnamed.hm7 as TransactionsKit
import unnamed.kl7 as PreferenceSource
import unnamed.nm7 as VivaSdk
import unnamed.om0 as TimestampTracker
import unnamed.qs4 as DeviceKit
import unnamed.reh as TimeSource
import unnamed.rx4 as DispatcherProvider
import unnamed.z10 as AppExecutors
import unnamed.zdb as ConnectivityMonitor
import unnamed.zgb as Storage

object DependencyModule {

    fun appContainer(): AppContainer = AppContainer.getInstance()

    /**
     * Returns the same holder whose io dispatcher ioDispatcher exposes.
     */
    fun defaultScope(): DispatcherProvider = DispatcherHolder

    fun appExecutors(appContainer: AppContainer): AppExecutors = appContainer.appModule.appExecutors()

    fun timestampTracker(timestampUtils: TimestampUtils): TimestampTracker =
        TimestampTracker(timestampUtils, false)

    fun backgroundExecutor(): Executor = AppContainer.getInstance().backgroundThread()

    fun configuration(): CoreConfig = CoreConfig.get()

    fun datadogController(): AuthHelper = AppContainer.getInstance().datadogModule.datadogController()

    fun deviceKit(vivaSdk: VivaSdk): DeviceKit = vivaSdk.deviceKit

    fun ioDispatcher(): CoroutineDispatcher = DispatcherHolder.io

    /**
     * A new Gson is built per call, and its registered adapters control how SessionPayload and
     * SessionState are read and written.
     */
    fun gson(): Gson = GsonBuilder()
        .registerTypeAdapter(SessionPayload::class.java, SessionPayloadTypeAdapter)
        .registerTypeAdapter(SessionState::class.java, SessionStateTypeAdapter)
        .create()

    /**
     * The declared return type is PreferenceSource, but sessionRepository asks for the
     * SessionDataHelper type itself.
     */
    fun sessionDataSource(context: Context): PreferenceSource = SessionDataHelper(context)

    fun connectivityMonitor(context: Context): ConnectivityMonitor = ConnectivityMonitorImpl(context)

    fun storage(context: Context): Storage = Storage(context)

    fun telemetryKit(vivaSdk: VivaSdk): TelemetryKit = vivaSdk.telemetryKit

    fun timeSource(): TimeSource = TimeSourceImpl

    fun transactionsKit(vivaSdk: VivaSdk): TransactionsKit = vivaSdk.transactionsKit

    fun vivaSdk(): VivaSdk = VivaSdkImpl.getInstance()

    fun keyValueStore(context: Context): KeyValueStore = KeyValueStore.create(context)

    fun sessionRepository(
        ioDispatcher: CoroutineDispatcher,
        sessionDataHelper: SessionDataHelper,
        gson: Gson,
    ): SessionRepository = SessionRepositoryImpl(ioDispatcher, sessionDataHelper, gson)

    /**
     * Creates a new Handler per call, bound to the main looper, so posted work runs on the main
     * thread.
     */
    fun mainHandler(): Handler = Handler(Looper.getMainLooper())
}
