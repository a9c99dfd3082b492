package unnamed

/**
 * A listener interface for observing lifecycle events of a user session.
 * Implementations of this interface will receive callbacks when a session
 * starts, becomes active, and ends.
 */
interface SessionListener {
    /**
     * Called when an active session is started.
     */
    fun onSessionStarted()
    
    /**
     * Called while the session is active, between onSessionStarted and onSessionEnded.
     */
    fun onSessionActive()

    /**
     * Called when an active session ends.
     */
    fun onSessionEnded(duration: Long)
}
