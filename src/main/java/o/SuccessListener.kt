package o

/**
 * Receives success results.
 */
 fun interface SuccessListener {
    /**
     * Called on success.
     *
     * @param result the result, possibly null
     */
    fun onSuccess(result: Any?)
}
