/*
 * Reads typed values from a map of serializable values that may be null. It returns the default
 * when the map is null, lacks the key, or holds another type, because the failed cast is caught.
 */
package o

import java.io.Serializable
import java.util.HashMap

fun HashMap<String, Serializable>?.getBoolean(key: String, default: Boolean): Boolean = booleanOrDefault(key,default)

private fun HashMap<String, Serializable>?.stringOrDefault(key: String, default: String = ""): String
{
    var value = default
    try
    {
        // A key mapped to null also fails the cast and yields the default.
        if (this != null && this.containsKey(key)) value = this[key] as String
    }
    catch (ignore: Exception)
    {
        //NOOP
    }

    return value
}

private fun HashMap<String, Serializable>?.booleanOrDefault(key: String, default: Boolean): Boolean {
    var value = default
    try {
        if (this != null && this.containsKey(key)) value = this[key] as Boolean
    } catch (ignore: Exception) {
        //NOOP
    }
    return value
}
