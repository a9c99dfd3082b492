// Stand-in for com.onesignal.core.internal.startup.IStartableService of the OneSignal SDK
// (com.onesignal), which no registry here serves. unnamed/RecoverableFeature extends it.
package com.onesignal.core.internal.startup

interface IStartableService {
    /** Starts the service. */
    fun start()
}
