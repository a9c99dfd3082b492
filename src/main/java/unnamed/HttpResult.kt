package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A back end call's answer as the send-money API gives it: the HTTP code (0 where no answer came,
 * which the caller may replace with its own code for the log), the data of a 2xx answer or the error
 * of an error answer, and the correlation id the back end gave.
 */
class HttpResult<T>(private var httpCode: Int, private val data: Data<T>?, private val error: Error?, val correlation: String?) {
    fun getHttpCode(): Int = httpCode

    fun setHttpCode(httpCode: Int) {
        this.httpCode = httpCode
    }

    fun isSuccessful(): Boolean = data != null

    /** The back end answered with an error. */
    fun isHttpError(): Boolean = error != null

    /** No answer came. */
    fun isNetworkError(): Boolean = data == null && error == null

    fun getData(): Data<T> = data ?: throw IllegalStateException("No data: the call did not succeed")

    fun getError(): Error = error ?: throw IllegalStateException("No error: the back end did not answer one")

    /** A 2xx answer: its body (null where none came) and its code. */
    class Data<T>(private val body: T?, private val httpCode: Int) {
        fun getBody(): T? = body

        fun getHttpCode(): Int = httpCode
    }

    /** An error answer: its body. */
    class Error(private val body: ErrorBody) {
        fun getBody(): ErrorBody = body
    }

    /** The back end's error body ({"error","error_description"}): the description is the message. */
    class ErrorBody(val error: String?, @SerializedName("error_description") val message: String?)
}
