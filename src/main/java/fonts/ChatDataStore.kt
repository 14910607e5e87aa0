package fonts

import org.json.JSONArray
import org.json.JSONObject

/**
 * Chat data (the user, channels, messages as JSON) that automator and perf builds read instead
 * of the chat service.
 */
open class ChatDataStore {
    companion object {
        private val values = HashMap<String, Any>()

        fun findObject(key: String): ChatDataValue? = values[key]?.let { ChatDataValue(it) }

        fun getObject(key: String): ChatDataValue = ChatDataValue(values[key] ?: JSONObject())

        fun getArray(key: String): ChatDataValue = ChatDataValue(values[key] ?: JSONArray())
    }
}

/** A JSON object, array or value of the chat data store. */
class ChatDataValue(private val value: Any) {
    fun asObject(): ChatDataValue = this

    fun asString(): String = value.toString()

    fun getMember(name: String): ChatDataValue = ChatDataValue((value as JSONObject).opt(name) ?: JSONObject.NULL)

    fun size(): Int = (value as JSONArray).length()

    fun getElement(index: Int): ChatDataValue = ChatDataValue((value as JSONArray).get(index))

    override fun toString(): String = value.toString()
}

/** The data store of this device's chat data. */
object MobitoSendbirdState : ChatDataStore() {
    var deviceId: String? = null
        private set

    fun setDeviceId(id: String) {
        deviceId = id
    }
}
