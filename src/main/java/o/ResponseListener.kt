package o

/** What o.ProjectionCallback reports a finished HTTP call to: the body of a success, or the failed response's message and code. */
interface ResponseListener {
    fun onSuccess(response: String?)

    fun onError(message: String, code: Int)
}
