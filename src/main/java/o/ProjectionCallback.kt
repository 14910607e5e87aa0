/*
 * Adapts OkHttp callbacks to a ResponseListener. Failures, non-success responses and successful
 * bodies are each forwarded from a coroutine launched in callbackScope. For both kinds of
 * response, the response is closed on cleanupDispatcher only after the listener returns.
 */
package o

import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ProjectionCallback(@JvmField val listener: ResponseListener) : Callback {
    /**
     * Failures are logged and reported to the listener through onError.
     */
    override fun onFailure(call: Call, e: IOException) {
        logMessage("OkHttpAPIManager", "onFailure " + e.localizedMessage)
        callbackScope().launch {
            // Code 0 marks a failure with no HTTP response, and toString stands in when there is
            // no message.
            listener.onError(e.localizedMessage ?: e.toString(), 0)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val listener = listener
        if (response.isSuccessful) {
            val responseBody = response.body
            // The body is read into a string before the launch, so the listener gets text instead
            // of a stream; a null body gives null.
            val bodyAsString = responseBody?.string()
            callbackScope().launch {
                listener.onSuccess(bodyAsString)
                withContext(cleanupDispatcher()) {
                    response.close()
                }
            }
        } else {
            callbackScope().launch {
                listener.onError(response.message, response.code)
                withContext(cleanupDispatcher()) {
                    response.close()
                }
            }
        }
    }
}
