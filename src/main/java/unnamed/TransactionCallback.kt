/*
 * Declares argument-free success and failure callbacks for a transaction.
 */
package unnamed

internal interface TransactionCallback {

    abstract fun onSuccess()

    abstract fun onFailure()
}
