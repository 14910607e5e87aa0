package o

import retrofit2.Response

/** A plugin request's outcome: the answer (2xx), an HTTP error answer, or no answer (what failed). */
sealed class NetworkResult<out T> {
    class Success<T>(val value: T) : NetworkResult<T>()

    class HttpError<T>(val response: Response<T>) : NetworkResult<T>()

    class ApiError(val message: String?) : NetworkResult<Nothing>()
}
