/*
 * On client disconnect, aborts the host's current command through the broker, but only if it is a
 * sale, token or unreferenced refund command.
 */
package unnamed

class AbortOnDisconnectHandler(
    private val transactionBroker: TransactionBroker,
    private val transactionBrokerHost: TransactionBrokerHost
) : ConnectionClosedListener {

    private fun isAbortable(type: CommandType?) =
        type == CommandType.SALE || type == CommandType.GET_TOKEN || type == CommandType.REFUND_UNREFERENCED

    override fun invoke() {
        Logger2.d("Client has closed the connection!")
        val command = transactionBrokerHost.currentCommand
        // With no current command the type is null, so nothing is aborted.
        if (isAbortable(command?.type)) {
            transactionBroker.abort(command?.id)
        }
    }
}
