package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets an API method answer a [Result]: a 2xx answer with a body is a success, an error status a
 * failure with the back end's answer and error ({"error","error_description"}, a [Result.ApiError]),
 * and no answer a connection or network error.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend method answering Result<T> asks for an adapter of Call<Result<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) {
            return null
        }
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    /** A call whose answer is always delivered, as the [Result] of the wrapped call. */
    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(t)))
                }
            })
        }

        override fun execute(): Response<Result<T>> =
            try {
                Response.success(toResult(delegate.execute()))
            } catch (e: IOException) {
                Response.success(toResult(e))
            }

        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }

    private companion object {
        /** The answer as a result: its body for a 2xx with one, else the back end's error. */
        fun <T> toResult(response: Response<T>): Result<T> {
            val body = response.body()
            if (response.isSuccessful) {
                return if (body != null) {
                    Result.success(body)
                } else {
                    Result.error(ApiError(ApiErrorType.UNEXPECTED, response.code(), null, "The answer has no body"))
                }
            }
            val error = errorBody(response)
            return Result.ApiError(
                Result.ErrorResponse(
                    response.code(),
                    Result.ErrorBody(error?.text("error"), error?.text("error_description") ?: response.message()),
                ),
            )
        }

        /** No answer: a connection that could not be made, or an exchange broken off; anything else is unexpected. */
        fun <T> toResult(t: Throwable): Result<T> =
            when (t) {
                is UnknownHostException, is ConnectException, is NoRouteToHostException -> Result.ConnectionError(t as IOException)
                is IOException -> Result.NetworkError(t)
                else -> {
                    Logger2.error(t, "The call's answer could not be read")
                    Result.error(ApiError(ApiErrorType.UNEXPECTED, 0, null, t.message))
                }
            }

        /** The error's JSON body, or null when it has none or it is no JSON object. */
        fun errorBody(response: Response<*>): JsonObject? =
            try {
                val text = response.errorBody()?.string()
                if (text.isNullOrBlank()) null else JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
            } catch (e: Exception) {
                null
            }

        fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
