/*
 * Models the states of a screen as a sealed hierarchy: initial, message with or without a name,
 * loyalty failure, and surcharge eligibility or error, so when-expressions over it can be
 * exhaustive.
 */
package unnamed

/** The error a failed step carries (the app's TransactionError2). */
typealias TransactionError = TransactionError2

sealed interface ScreenState {
  object Initial : ScreenState
  sealed interface Message : ScreenState {
    object Blank : Message
    data class WithMessage(val name: String) : Message
  }
  sealed interface Failure : ScreenState {
    object NoError : Failure
    data class LoyaltyError(val error: TransactionError?) : Failure
  }
  sealed class Surcharge : ScreenState {
    data class SurchargeEligible(val amount: Long) : Surcharge()
    data class SurchargeError(val error: TransactionError?) : Surcharge()

    companion object Factory {
      @JvmStatic
      fun eligible(amount: Long) = SurchargeEligible(amount)

      /**
       * Unlike LoyaltyError, a null error is replaced here with an UNEXPECTED "UNKNOWN ERROR", so
       * a SurchargeError built this way never holds null.
       */
      @JvmStatic
      fun error(error: TransactionError?) = SurchargeError(
        error = error ?: TransactionError(
          ErrorCode.UNEXPECTED,
          "UNKNOWN ERROR",
        ),
      )
    }
  }
}
