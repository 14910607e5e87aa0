package o

/**
 * Texts shown for server errors (5xx) of given endpoints, by endpoint. The tree holds no such text,
 * so no endpoint has one.
 */
object ApiErrorMessages {
    @JvmStatic
    fun getErrorMessages(): HashMap<String, String> = HashMap()
}
