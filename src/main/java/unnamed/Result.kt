package unnamed

import java.io.IOException

/**
 * The outcome of a call to the back end: its data, the back end's error, or no answer at all.
 * Not sealed: callers check the kinds they handle and treat the rest alike.
 */
abstract class Result<out T> {

    /** Whether the call succeeded with its data. */
    fun isSuccess(): Boolean = this is Success<*>

    /** This result as a success; throws for any other result. */
    fun asSuccess(): Success<T> =
        this as? Success<T> ?: throw IllegalStateException("The result is no success: $this")

    /** The data of a success; null for any other result. */
    fun getOrNull(): T? = (this as? Success<T>)?.value

    /** The call succeeded with its data. */
    class Success<out T>(val value: T) : Result<T>() {
        /** The data the call answered (the same as [value]). */
        @get:JvmName("data")
        val data: T get() = value

        /** The data the call answered. */
        fun getData(): T = value

        override fun toString(): String = "Success($value)"
    }

    /** The back end answered with an error, or the answer could not be used. */
    open class Failure(val error: unnamed.ApiError) : Result<Nothing>() {
        override fun toString(): String = "Failure($error)"
    }

    /** The back end answered with an error status; [response] keeps the status and the error's body. */
    class ApiError(val response: ErrorResponse) : Failure(
        unnamed.ApiError(ApiErrorType.HTTP, response.code, response.body.error, response.body.errorDescription),
    )

    /** An error answer of the back end: its HTTP status and its body. */
    class ErrorResponse(val code: Int, val body: ErrorBody)

    /** The back end's error body ({"error","error_description"}); the description is empty when none came. */
    class ErrorBody(val error: String?, val errorDescription: String)

    /** The back end could not be reached: no connection was made. */
    class ConnectionError(val cause: IOException) : Result<Nothing>() {
        override fun toString(): String = "ConnectionError(${cause.message})"
    }

    /** The exchange with the back end broke off (a timeout, a reset) before an answer came. */
    class NetworkError(val cause: IOException) : Result<Nothing>() {
        override fun toString(): String = "NetworkError(${cause.message})"
    }

    companion object {
        /** A success with the data. */
        fun <T> success(value: T): Result<T> = Success(value)

        /** A failure with the error. */
        fun <T> error(error: unnamed.ApiError): Result<T> = Failure(error)

        /** The same error for a result of another type; a success has none and throws. */
        fun <T> forwardError(other: Result<*>): Result<T> {
            require(other !is Success<*>) { "A success has no error to forward" }
            // Every result but a success holds no data, so it stands for a result of any type.
            @Suppress("UNCHECKED_CAST")
            return other as Result<T>
        }
    }
}
