package fonts

import org.json.JSONArray

/** Builds a JSON array (the values an analytics event carries). */
class JsonArrayBuilder {
    private val array = JSONArray()

    fun add(value: Any?) {
        array.put(value)
    }

    fun build(): JSONArray = array
}
