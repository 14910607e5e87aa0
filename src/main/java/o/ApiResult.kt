package o

/** A plugin request's outcome: the parsed answer, no answer at all, or an error status from the server. */
sealed class ApiResult {
    data class Success(val data: Any?) : ApiResult()

    data class NetworkError(val error: Throwable) : ApiResult()

    data class ApiError(val code: Int, val body: String?) : ApiResult()
}
