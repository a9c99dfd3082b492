/*
 * Defines suspend operations for measurement API status, source, trigger and attribution
 * registration and record deletion, plus a factory that picks an implementation by AdServices
 * level. create logs the version and returns the AdServices-backed service from version 5. Below
 * that, it checks the extension version and goes through BackCompatManager from extension version
 * 9. Otherwise it returns null, so callers must handle an absent service.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.InputEvent

abstract class MeasurementService {
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(request: SourceRegistrationRequest)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerWebSource(request: WebSourceRegistrationRequest)
    abstract suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest)
    abstract suspend fun deleteRecords(deletionRequest: DeletionRequest)
    abstract suspend fun registerAttribution(attributionSource: Uri, inputEvent: InputEvent)

    companion object Factory {
        fun create(context: Context): MeasurementService? {
            val adServicesVersion = AdServicesInfo.version()
            Log.d("MeasurementManager", "AdServicesInfo.version=$adServicesVersion")

            return when {
                adServicesVersion >= 5 -> {
                    AdServicesMeasurementService(context)
                }
                // Otherwise fall back to the extension services implementation
                AdServicesInfo.extensionVersion() >= 9 -> {
                    // extensionVersion() is only queried when version is below 5; for example,
                    // version 4 with extension 10 lands here.
                    BackCompatManager.getManager<MeasurementService>(
                        context,
                        "MeasurementManager",
                    ) { ExtensionMeasurementService(context) }
                }
                else -> {
                    null
                }
            }
        }
    }
}
