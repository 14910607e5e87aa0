package o

/**
 * A pair as the option functions read it: its first component, and its payload, the second
 * (content() and getPayload() both give it).
 */
class ValuePair(private val first: Any?, private val payload: Any?) {
    fun first(): Any? = first

    fun getPayload(): Any? = payload

    fun content(): Any? = payload
}
