package fonts

/** The auth server's error body: {"error": {"code": .., "message": ..}}. */
data class ApiError(val error: Error) {
    data class Error(val code: Int, val message: String)
}
