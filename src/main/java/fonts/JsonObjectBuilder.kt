package fonts

import org.json.JSONObject

/** Builds a JSON object (one value of an analytics event). */
class JsonObjectBuilder {
    private val value = JSONObject()

    fun put(key: String, entry: Any?) = apply { value.put(key, entry) }

    fun build(): JSONObject = value
}
