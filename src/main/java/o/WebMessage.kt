package o

/** A message a page sends o.WebBridge as JSON (read by Gson): the action and its payload. */
class WebMessage(private val action: String?, private val payload: String) {
    fun action(): String? = action

    fun payload(): String = payload
}
