package unnamed

import java.util.concurrent.Executor

/** The service that ServiceFactory builds. */
class Service(
    val executor: Executor,
    val fcmService: FcmService,
    val store: ServiceStore,
    val rtcClient: RtcClient,
)
