package unnamed

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** A call to the back end that is run where it is needed; its answer, whatever it is, is an HttpResult. */
fun interface HttpCall<T> {
    fun execute(): HttpResult<T>

    /** Lets an API method answer an HttpCall: the HTTP code and body, the back end's error, or no answer. */
    class AdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != HttpCall::class.java || returnType !is ParameterizedType) {
                return null
            }
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, HttpCall<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): HttpCall<Any> = HttpCall {
                    try {
                        val response = call.execute()
                        // The call belongs to the order flow, whose correlation id its log lines carry.
                        val correlation = AppContainer.get().getSessionLogger().getCorrelationId(LogCategory.ORDER_FLOW)
                        if (response.isSuccessful) {
                            HttpResult(response.code(), HttpResult.Data(response.body(), response.code()), null, correlation)
                        } else {
                            val body = response.errorBody()?.string()
                            val error = runCatching { Gson().fromJson(body, HttpResult.ErrorBody::class.java) }.getOrNull()
                            HttpResult(response.code(), null, HttpResult.Error(error ?: HttpResult.ErrorBody(null, null)), correlation)
                        }
                    } catch (e: IOException) {
                        HttpResult(0, null, null, null)
                    }
                }
            }
        }
    }
}
