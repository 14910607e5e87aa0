package o

import org.json.JSONObject

/** The entries of a cart's analytics value, built into a JSON object. */
class EntryMap {
    private val entries = JSONObject()

    fun put(key: String, value: Any?) = apply { entries.put(key, value) }

    fun build(): JSONObject = entries
}
