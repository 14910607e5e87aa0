/*
 * Converts data between React Native bridge types and plain Kotlin collections or Android bundles,
 * and can also start a Flipper setup through reflection. Incoming ReadableMap data passes through
 * toSerializableHashMap and toList into Serializable HashMaps and ArrayLists. Outgoing data passes
 * back through the toWritable functions, which choose a put or push call by runtime type and
 * recurse into nested lists and maps. The strict pair, toWritableMap with toReadableArraySafe,
 * drops unsupported values and narrows Long to Int. The lenient pair, toWritableMapLenient with
 * toReadableArray, stores them as strings, and toBundle and convertNestedMaps call each other for
 * nested maps.
 */
package fonts

import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.ReactInstanceManager as invoke
import com.facebook.react.ReactNativeHost as isLogoutPending
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.ceil
import kotlin.math.floor

// The Flipper setup class is loaded by reflection and only when enabled
fun isLogoutPending.initializeFlipper(context: Context, enabled: Boolean) {
    // When disabled, nothing is loaded, so the reflected class is looked up only on demand.
    if (enabled) {
        try {
            val aClass = Class.forName("com.garmeza.react.ReactNativeFlipper")
            // The method is looked up by name and by exact parameter types, the Context class and
            // the invoke class, so a signature mismatch ends in NoSuchMethodException.
            val method: Method = aClass.getMethod("initializeFlipper", Context::class.java, invoke::class.java)
            // The null receiver makes this a static call, and the instance manager comes from the
            // extended receiver.
            method.invoke(null, context, reactInstanceManager)
        } catch (e: ClassNotFoundException) {
            // Each reflection failure is printed and swallowed, so the caller never sees an
            // exception from this setup.
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}

/**
 * The when has no else branch, so nulls and unlisted types such as Long or Float are silently left
 * out of the map.
 */
fun <V> writableMapOf(vararg pairs: Pair<String, V?>): WritableNativeMap {
    return WritableNativeMap().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                is String -> putString(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is ReadableArray -> putArray(key, value)
                is ReadableMap -> putMap(key, value)
            }
        }

    }
}

/**
 * Items with unlisted types, and null items, are skipped, so the array can be shorter than the
 * argument list.
 */
fun <T> toWritableArray(vararg items: T?): WritableNativeArray {
    return WritableNativeArray().apply {
        items.forEach { item ->
            when (item) {
                is String -> pushString(item)
                is Double -> pushDouble(item)
                is Boolean -> pushBoolean(item)
                is Int -> pushInt(item)
                is ReadableArray -> pushArray(item)
                is ReadableMap -> pushMap(item)
            }
        }
    }
}

/**
 * Null values from the full conversion are dropped, so a key that held null is absent here rather
 * than mapped to null.
 */
fun ReadableMap?.toSerializableMap(): Map<String, Serializable> {
    return HashMap<String, Serializable>().also { result ->
        for ((key, value) in this.toSerializableHashMap()) {
            if (value != null) result[key] = value
        }
    }
}

fun emptyWritableArray(): WritableNativeArray {
    return WritableNativeArray()
}

fun ReadableMap?.toSerializableHashMap(): HashMap<String, Serializable?> {
    // A null receiver yields an empty map instead of failing.
    val map = this ?: return hashMapOf()
    return hashMapOf<String, Serializable?>().also {
        for (entry in map.entryIterator) {
            val key: String = entry.key
            val value: Any? = entry.value
            when (map.getType(key)) {
                ReadableType.Null -> it[key] = null
                ReadableType.Boolean -> it[key] = map.getBoolean(key)
                ReadableType.Number -> {
                    // A Number is stored as Double only when it has a fractional part. For
                    // example, 2.5 gives ceil 3 and floor 2, so it is read with getDouble, while
                    // 4.0 gives 4 and 4, so it is stored as the Int 4.
                    val isDoubleValue = try {
                        // a fractional part means the number has to be read as a double
                        ceil(value as Double) != floor(value)
                    } catch (e: ClassCastException) {
                        // when it is an integer casting to double throws a ClassCastException
                        false
                    }
                    it[key] = if (isDoubleValue) map.getDouble(key) else map.getInt(key)
                }
                ReadableType.String -> it[key] = map.getString(key)
                // A null nested map is handled by the null receiver check above and becomes an
                // empty map.
                ReadableType.Map -> it[key] = map.getMap(key).toSerializableHashMap()
                ReadableType.Array -> it[key] = map.getArray(key).toList()
                else -> {}
            }
        }
    }
}

// The type of the first element decides how the whole array is read
fun ReadableArray?.toList(): ArrayList<out Serializable> {
    // Both a null array and an empty array give an empty list.
    if (this == null) return arrayListOf()
    if (this.size() == 0) return arrayListOf()
    return when (this.getType(0)) {
        // An array whose first element is null is returned empty, even if later elements hold
        // values.
        ReadableType.Null -> arrayListOf()
        ReadableType.Boolean -> ArrayList<Serializable>(this.size()).also {
            for (i in 0 until this.size())
                it.add(this.getBoolean(i))
        }
        ReadableType.Number -> ArrayList<Serializable>(this.size()).also {
            for (i in 0 until this.size())
                // Numbers are always read with getInt here, so unlike map values, array numbers
                // are never kept as doubles.
                it.add(this.getInt(i))
        }
        ReadableType.String -> ArrayList<Serializable>(this.size()).also {
            for (i in 0 until this.size())
                // A null string element is stored as the empty string, which keeps the element
                // count unchanged.
                it.add(this.getString(i) ?: "")
        }
        ReadableType.Map -> ArrayList<Serializable>(this.size()).also {
            for (i in 0 until this.size())
                // Map elements use the bridge's own toHashMap rather than toSerializableHashMap,
                // and a null map becomes an empty HashMap.
                it.add(this.getMap(i)?.toHashMap() ?: hashMapOf<String, Any?>())
        }
        ReadableType.Array -> ArrayList<Serializable>(this.size()).also {
            for (i in 0 until this.size()) {
                val value = this.getArray(i)
                // Null nested arrays are skipped, so the result can be shorter than the source
                // array.
                if (value != null) it.add(value.toList())
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun HashMap<String, Serializable?>?.toWritableMap(): WritableNativeMap {
    // A null receiver gives an empty map, so callers need no null check.
    if (this == null) return WritableNativeMap()
    return WritableNativeMap().apply {
        for ((key, value) in this@toWritableMap.entries) {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putInt(key, value.toInt())
                is Float -> putDouble(key, value.toDouble())
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                is ArrayList<*> -> putArray(key, (value as ArrayList<Serializable?>).toReadableArraySafe())
                is HashMap<*, *> -> putMap(key, (value as HashMap<String, Serializable?>).toWritableMap())
                else -> {
                    // other values are skipped
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun HashMap<String, Serializable?>?.toWritableMapLenient(): WritableNativeMap {
    if (this == null) return WritableNativeMap()
    return WritableNativeMap().apply {
        for ((key, value) in this@toWritableMapLenient.entries) {
            // There is no Long branch here, so a Long reaches else and is stored as text, for
            // example 5L becomes "5".
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Float -> putDouble(key, value.toDouble())
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                is ArrayList<*> -> putArray(key, (value as ArrayList<Serializable?>).toReadableArray())
                is HashMap<*, *> -> putMap(key, (value as HashMap<String, Serializable?>).toWritableMapLenient())
                else -> {
                    // A null value also lands here, and Kotlin's toString on null stores the
                    // string "null".
                    putString(key, value.toString())
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun ArrayList<Serializable?>?.toReadableArray(): ReadableArray {
    if (this == null) return WritableNativeArray()
    return WritableNativeArray().apply {
        for (value in this@toReadableArray) {
            // Nested maps go through the lenient map conversion, so both lenient functions keep
            // unknown values as strings at every depth.
            when (value) {
                is String -> pushString(value)
                is Int -> pushInt(value)
                is Float -> pushDouble(value.toDouble())
                is Double -> pushDouble(value)
                is Boolean -> pushBoolean(value)
                is ArrayList<*> -> pushArray((value as ArrayList<Serializable?>).toReadableArray())
                is HashMap<*, *> -> pushMap((value as HashMap<String, Serializable?>).toWritableMapLenient())
                else -> { // any other value is pushed as its string form
                    // A null element is pushed as the string "null", so element positions stay
                    // aligned with the source list.
                    pushString(value.toString())
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun ArrayList<Serializable?>?.toReadableArraySafe(): ReadableArray {
    if (this == null) return WritableNativeArray()
    return WritableNativeArray().apply {
        for (value in this@toReadableArraySafe) {
            // This pairs with toWritableMap, so unknown values are dropped at every depth and Long
            // is narrowed to Int.
            when (value) {
                is String -> pushString(value)
                is Int -> pushInt(value)
                is Long -> pushInt(value.toInt())
                is Float -> pushDouble(value.toDouble())
                is Double -> pushDouble(value)
                is Boolean -> pushBoolean(value)
                is ArrayList<*> -> pushArray((value as ArrayList<Serializable?>).toReadableArraySafe())
                is HashMap<*, *> -> pushMap((value as HashMap<String, Serializable?>).toWritableMap())
                else -> {
                    // don't push value
                }
            }
        }
    }
}

fun <K, V> Map<K, V?>?.filterNonNullValues(): HashMap<K, V> {
    // A new HashMap is always returned, so the source map is never changed, and a null receiver
    // gives an empty one.
    val map = this ?: return hashMapOf()
    return hashMapOf<K, V>().also {
        for (entry in map.entries) {
            val key: K = entry.key
            val value: V? = entry.value
            value?.also { value ->
                it[key] = value
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>?.toWritableNativeMap(): WritableNativeMap {
    if (this == null) return WritableNativeMap()
    return WritableNativeMap().apply {
        for ((key, value) in this@toWritableNativeMap.entries) {
            // Nested values may be any Map, not only HashMap, but lists still go through
            // toReadableArraySafe. That function recurses only into HashMap elements, so a
            // non-HashMap map inside a list is dropped.
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putInt(key, value.toInt())
                is Float -> putDouble(key, value.toDouble())
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                is ArrayList<*> -> putArray(key, (value as ArrayList<Serializable?>).toReadableArraySafe())
                is Map<*, *> -> putMap(key, (value as Map<String, Any?>).toWritableNativeMap())
                else -> {
                    // other values are skipped
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>?.toBundle(): Bundle {
    if (this == null) return Bundle()
    return Bundle().apply {
        this@toBundle.forEach { (key, value) ->
            when {
                // Nested HashMaps become nested Bundles through recursion, so the structure keeps
                // its depth.
                value is HashMap<*, *> -> {
                    putBundle(key, (value as Map<String, Any>).toBundle())
                }

                value is ArrayList<*> -> {
                    val array = value
                    // Only the first element is checked; a list that starts with a HashMap is
                    // converted item by item, and other lists are stored unchanged.
                    if (array.isNotEmpty() && array[0] is HashMap<*, *>) {
                        val bundleArray =
                            convertNestedMaps(array) as java.io.Serializable
                        putSerializable(key, bundleArray)
                    } else {
                        putSerializable(key, value)
                    }
                }

                else -> {
                    // A non-null value that is not Serializable makes this cast throw a
                    // ClassCastException. A null value is stored as a null Serializable.
                    putSerializable(key, value as Serializable?)
                }
            }
        }
    }
}

// Turns the maps of a list into bundles, going into nested lists of maps
@Suppress("UNCHECKED_CAST")
private fun convertNestedMaps(array: ArrayList<*>): ArrayList<Any?> {
    return ArrayList<Any?>().apply {
        array.forEach { item ->
            when {
                // Each HashMap item becomes a Bundle through toBundle, which may call back into
                // this function for lists inside it.
                item is HashMap<*, *> -> {
                    add((item as Map<String, Any?>).toBundle() as Any?)
                }

                item is ArrayList<*> -> {
                    // As in toBundle, only the first element decides. For example, ["a", map] is
                    // added as it is, and its raw HashMap is not converted.
                    if (item.isNotEmpty() && item[0] is HashMap<*, *>) {
                        add(convertNestedMaps(item))
                    } else {
                        add(item)
                    }
                }

                else -> {
                    // Items of any other type, including null, are copied unchanged.
                    add(item)
                }
            }
        }
    }
}
