package fonts

/** A call's outcome: a 2xx/3xx answer, an HTTP error answer, or a failure before any answer. */
sealed class ApiResult<T> {
    class Success<T>(private val value: T) : ApiResult<T>() {
        fun value(): T = value
    }

    class HttpError<T>(val response: okhttp3.Response) : ApiResult<T>()

    class Exception<T>(private val throwable: Throwable) : ApiResult<T>() {
        fun throwable(): Throwable = throwable
    }
}
