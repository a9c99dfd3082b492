package unnamed

internal class Logger {

    fun info(message: String) = getLogger().info(message)

    fun error(message: String, throwable: Throwable?) = getLogger().error(message, throwable)

    companion object {
        /** The app's log under the given tag. */
        fun tag(tag: String): Logger2.Tagged = Logger2.tag(tag)

        /** Writes the message to the app's log. */
        fun logMessage(message: String) = Logger().info(message)

        /** Writes the error to the app's log. */
        fun error(message: String) = Logger().error(message, null)

        fun debug(message: String) = Logger2.debug(message)

        fun info(message: String) = Logger().info(message)

        fun warn(message: String) = Logger2.warn(message)
    }

    private fun getLogger(): LogWriter {
        // Uses the registry's current service if it is a LogWriter, otherwise creates a new
        // DefaultLogWriter on every call.
        return ServiceRegistry.current().let {
            if (it is LogWriter) {
                return@let it
            }
            return@let DefaultLogWriter()
        }
    }

}
