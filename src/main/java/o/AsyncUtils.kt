package o

import fonts.AsyncRunner
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs analytics work off the main thread, and turns a REST call into a stream of its answer's body (an answer that
 * is not a success is the stream's error).
 */
object AsyncUtils {
    fun execute(block: () -> Unit) {
        AsyncRunner.runInBackground(block)
    }

    fun <T : Any> wrap(call: Call<T>): Observable<T> = Observable.fromCallable {
        val response = call.clone().execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        body
    }
}
