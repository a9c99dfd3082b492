package unnamed

import com.onesignal.core.internal.startup.IStartableService as LifecycleFeature

/**
 * A feature that can recover from a potentially corrupted state.
 */
internal interface RecoverableFeature : LifecycleFeature {

    /**
     * Keeps the LifecycleFeature start contract; the methods below detect and repair bad state.
     */
    override fun start()

    /**
     * Recovers this feature from potential corruption.
     */
    fun recover()

    /**
     * Tells if this feature is in a bad state.
     */
    fun isInBadState(): Boolean

    /**
     * @return an error message describing an error state in this feature.
     */
    fun recoveryMessage(): String?
}
