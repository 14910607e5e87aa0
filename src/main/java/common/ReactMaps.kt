package common

import com.facebook.react.bridge.ReadableMap
import java.io.Serializable

/** A map JS sent, as the native screens take it: its strings, numbers, booleans, maps and lists as Java values. */
object ReactMaps {
    /** No map gives an empty one. */
    fun toSerializableMap(map: ReadableMap?): Map<String, Any?> = map?.toHashMap() ?: emptyMap()

    /** The values JS sends are all serializable (nulls aside). */
    @Suppress("UNCHECKED_CAST")
    fun toMap(map: ReadableMap): Map<String, Serializable> = map.toHashMap() as Map<String, Serializable>
}
