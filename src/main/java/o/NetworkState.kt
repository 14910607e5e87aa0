package o

import retrofit2.Response

/** A plugin request's outcome: the answer (2xx), an HTTP error answer, or no answer (what failed). */
sealed class NetworkState<out T> {
    class Success<T>(val value: T) : NetworkState<T>()

    class HttpError<T>(val response: Response<T>) : NetworkState<T>()

    class ApiError(val message: String?) : NetworkState<Nothing>()
}
