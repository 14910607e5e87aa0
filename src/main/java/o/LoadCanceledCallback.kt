/*
 * Adapts a Retrofit callback to an RxJava emitter: transport failures are mapped through
 * ErrorMapper before onError, a response with a body is emitted, and one with a null body becomes
 * an HttpException.
 */
package o

import io.reactivex.ObservableEmitter as StreamEmitter
import o.ErrorModelMapper as ErrorMapper
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.HttpException
import retrofit2.Response as ApiResponse

class LoadCanceledCallback<T>(private val target: StreamEmitter<T>) : ApiCallback<T> {
    override fun onFailure(call: ApiCall<T>, t: Throwable) {
        target.onError(ErrorMapper.getInstance().map(t))
    }

    override fun onResponse(
        call: ApiCall<T>,
        response: ApiResponse<T>
    ) {
        // A successful HTTP status with a null body still ends in onError, not in an empty
        // emission.
        response.body()?.let {
            target.onNext(it)
        } ?: target.onError(HttpException(response))
        target.onComplete()
    }
}
