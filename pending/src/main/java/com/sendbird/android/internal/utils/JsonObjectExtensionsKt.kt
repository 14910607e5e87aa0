/*
 * Reads typed values out of Gson JsonObjects and writes Kotlin values into them. Each scalar type
 * gets three readers that build on each other: the OrNull form looks up the key and passes the
 * element to a matching conversion, the OrDefault form falls back to a caller value, and the
 * OrThrow form raises SendbirdMalformedDataException with a message from messageBuilder. List
 * readers all start from getJsonArrayOrNull, and the map converters walk every entry of an object.
 * On the write side, addIfNonNull dispatches on the runtime type, and addIf, addIfNotEmpty and
 * Map.toJsonObject all route through it.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Gson's get returns null for an absent key, so the safe call gives null without touching the
 * conversion. A present key, even one holding JSON null, is handed to toByteOrNull, and that
 * conversion decides the result.
 */
internal fun JsonObject.getByteOrNull(key: String): Byte? {
    return get(key)?.toByteOrNull()
}

/**
 * A null from getByteOrNull, whether from an absent key or a rejected value, is replaced by
 * default. The default itself is never checked or converted.
 */
internal fun JsonObject.getByteOrDefault(key: String, default: Byte): Byte {
    return getByteOrNull(key) ?: default
}

/**
 * The message lambda runs only on failure, so the object is stringified only when throwing. The
 * default lambda captures this receiver; for key count in {"a":1} the message is Expected Byte
 * value with key=count in {"a":1}.
 */
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getByteOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Byte", key, this) }): Byte {
    return getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * The Short, Int, Long, Float and Double readers below repeat the Byte pattern. They differ only
 * in the conversion called and the type name passed to messageBuilder.
 */
internal fun JsonObject.getShortOrNull(key: String): Short? {
    return get(key)?.toShortOrNull()
}

internal fun JsonObject.getShortOrDefault(key: String, default: Short): Short {
    return getShortOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getShortOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Short", key, this) }): Short {
    return getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getIntOrNull(key: String): Int? {
    return get(key)?.toIntOrNull()
}

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int {
    return getIntOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getIntOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Int", key, this) }): Int {
    return getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getLongOrNull(key: String): Long? {
    return get(key)?.toLongOrNull()
}

internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long {
    return getLongOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getLongOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Long", key, this) }): Long {
    return getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getFloatOrNull(key: String): Float? {
    return get(key)?.toFloatOrNull()
}

internal fun JsonObject.getFloatOrDefault(key: String, default: Float): Float {
    return getFloatOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getFloatOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Float", key, this) }): Float {
    return getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getDoubleOrNull(key: String): Double? {
    return get(key)?.toDoubleOrNull()
}

internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double {
    return getDoubleOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getDoubleOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Double", key, this) }): Double {
    return getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * Whether a number or boolean element is accepted as a string is decided by toStringOrNull, not
 * here.
 */
internal fun JsonObject.getStringOrNull(key: String): String? {
    return get(key)?.toStringOrNull()
}

internal fun JsonObject.getStringOrDefault(key: String, default: String): String {
    return getStringOrNull(key) ?: default
}

internal fun JsonObject.getStringOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("String", key, this) }): String {
    return getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    return get(key)?.toBooleanOrNull()
}

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    return getBooleanOrNull(key) ?: default
}

internal fun JsonObject.getBooleanOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }): Boolean {
    return getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * The BigDecimal and BigInteger readers follow the same three-step pattern, with their own
 * conversions deciding which elements they accept.
 */
internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? {
    return get(key)?.toBigDecimalOrNull()
}

internal fun JsonObject.getBigDecimalOrDefault(key: String, default: BigDecimal): BigDecimal {
    return getBigDecimalOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigDecimalOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) }): BigDecimal {
    return getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? {
    return get(key)?.toBigIntegerOrNull()
}

internal fun JsonObject.getBigIntegerOrDefault(key: String, default: BigInteger): BigInteger {
    return getBigIntegerOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigIntegerOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) }): BigInteger {
    return getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getCharOrNull(key: String): Char? {
    return get(key)?.toCharOrNull()
}

internal fun JsonObject.getCharOrDefault(key: String, default: Char): Char {
    return getCharOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getCharOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Char", key, this) }): Char {
    return getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * Every getAs...List reader below starts from this function. A key that is absent, or whose
 * element toJsonArrayOrNull rejects, therefore yields a null list.
 */
internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
    return get(key)?.toJsonArrayOrNull()
}

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray {
    return getJsonArrayOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonArrayOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) }): JsonArray {
    return getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? {
    return get(key)?.toJsonObjectOrNull()
}

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject {
    return getJsonObjectOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonObjectOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) }): JsonObject {
    return getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * The JsonElement readers still pass the element through toJsonElementOrNull, so a present key can
 * still give null if that conversion rejects it.
 */
internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? {
    return get(key)?.toJsonElementOrNull()
}

internal fun JsonObject.getJsonElementOrDefault(key: String, default: JsonElement): JsonElement {
    return getJsonElementOrNull(key) ?: default
}

@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonElementOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) }): JsonElement {
    return getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * A fresh mutableListOf is passed to toIntList, and its return value is the result. The Long,
 * String, Boolean, Char and JsonObject list readers below work the same way with their own
 * converters.
 */
internal fun JsonObject.getAsIntListOrNull(key: String): List<Int>? {
    return getJsonArrayOrNull(key)?.toIntList(mutableListOf())
}

/**
 * default is used only when getAsIntListOrNull returns null, which means the key is absent or its
 * element was not accepted as an array.
 */
internal fun JsonObject.getAsIntList(key: String, default: List<Int>): List<Int> {
    return getAsIntListOrNull(key) ?: default
}

internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? {
    return getJsonArrayOrNull(key)?.toLongList(mutableListOf())
}

internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> {
    return getAsLongListOrNull(key) ?: default
}

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? {
    return getJsonArrayOrNull(key)?.toStringList(mutableListOf())
}

internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> {
    return getAsStringListOrNull(key) ?: default
}

internal fun JsonObject.getAsBooleanListOrNull(key: String): List<Boolean>? {
    return getJsonArrayOrNull(key)?.toBooleanList(mutableListOf())
}

internal fun JsonObject.getAsBooleanList(key: String, default: List<Boolean>): List<Boolean> {
    return getAsBooleanListOrNull(key) ?: default
}

internal fun JsonObject.getAsCharListOrNull(key: String): List<Char>? {
    return getJsonArrayOrNull(key)?.toCharList(mutableListOf())
}

internal fun JsonObject.getAsCharList(key: String, default: List<Char>): List<Char> {
    return getAsCharListOrNull(key) ?: default
}

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? {
    return getJsonArrayOrNull(key)?.toJsonObjectList(mutableListOf())
}

internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> {
    return getAsJsonObjectListOrNull(key) ?: default
}

/**
 * Unlike the other list readers, this one maps elements inline. Each element goes through
 * toJsonElementOrNull, and mapNotNull drops those that return null, so a three-element array with
 * one rejected element gives a two-element list.
 */
internal fun JsonObject.getAsJsonElementListOrNull(key: String): List<JsonElement>? {
    return getJsonArrayOrNull(key)?.mapNotNull { it.toJsonElementOrNull() }
}

internal fun JsonObject.getAsJsonElementList(key: String, default: List<JsonElement>): List<JsonElement> {
    return getAsJsonElementListOrNull(key) ?: default
}

/**
 * Embeds the whole object's toString, so the message grows with the object. Type Int, key age and
 * an empty object give Expected Int value with key=age in {}.
 */
private fun messageBuilder(type: String, key: String, obj: JsonObject): String {
    return "Expected ${type} value with key=${key} in ${obj}."
}

internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    // Smart casts select Gson's Number, String, Boolean or Character addProperty overload.
    // Collections go through toJsonArray, and maps recurse through Map.toJsonObject. The when has
    // no else, so a null value or any other type matches no branch and is dropped silently.
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

/**
 * An empty or null collection leaves the key out entirely rather than writing an empty array.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    addIf(key, value) { value?.isNotEmpty() == true }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) {
    addIf(key, value) { value?.isNotEmpty() == true }
}

/**
 * Only null and "" are skipped; a string holding a single space is non-empty and is written.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    addIf(key, value) { value?.isNotEmpty() == true }
}

/**
 * The predicate is checked before any conversion. Passing it still routes through addIfNonNull, so
 * a true predicate with a null or unsupported value adds nothing.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) {
        addIfNonNull(key, value)
    }
}

/**
 * mutableMapOf gives a LinkedHashMap, so entries keep the object's entrySet order. Each value is
 * converted with toIntOrNull and handed with its key to putIfNonNull. The Long, String, Boolean,
 * JsonArray and JsonElement converters below follow the same walk.
 */
internal fun JsonObject.toIntMap(): Map<String, Int> {
    return mutableMapOf<String, Int>().apply {
        entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.toIntOrNull())
        }
    }
}

internal fun JsonObject.toLongMap(): Map<String, Long> {
    return mutableMapOf<String, Long>().apply {
        entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.toLongOrNull())
        }
    }
}

internal fun JsonObject.toStringMap(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.toStringOrNull())
        }
    }
}

internal fun JsonObject.toBooleanMap(): Map<String, Boolean> {
    return mutableMapOf<String, Boolean>().apply {
        entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.toBooleanOrNull())
        }
    }
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> {
    return mutableMapOf<String, JsonArray>().apply {
        entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.toJsonArrayOrNull())
        }
    }
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> {
    return mutableMapOf<String, JsonElement>().apply {
        entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.toJsonElementOrNull())
        }
    }
}

/**
 * Builds on toJsonElementMap and turns every kept value into text, despite the JsonObject in the
 * name.
 */
internal fun JsonObject.toJsonObjectMap(): Map<String, String> {
    // Primitives use asString, so a JSON string "abc" becomes abc without quotes and the number 5
    // becomes "5". Objects and arrays keep their JSON text via toString, so {"a":1} stays {"a":1}.
    return toJsonElementMap().mapValuesTo(mutableMapOf()) { (_, value) ->
        if (value.isJsonPrimitive) value.asString else value.toString()
    }
}

/**
 * Any exception yields null. This covers malformed text, and also valid JSON that is not an
 * object, because asJsonObject throws for it; "[1,2]" gives null while "{\"a\":1}" gives an
 * object.
 */
internal fun String.parseAsJsonObject() = try {
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    null
}

/**
 * Values pass through addIfNonNull, so null and unsupported values are dropped and nested maps
 * recurse into nested objects.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject {
    val obj = JsonObject()
    // Keys are stringified with toString, so a null key becomes "null". Keys that stringify alike,
    // such as 1 and "1", share one entry, and the later value replaces the earlier through Gson's
    // add.
    entries.forEach { (key, value) ->
        obj.addIfNonNull(key.toString(), value)
    }
    return obj
}
