/*
 * Turns JSON shaped as a one-key object into that key's inner object, with the key stored as its
 * type field, before State is decoded.
 */
package o

import com.appmattus.certificatetransparency.internal.loglist.model.v2.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

internal class TypedVariantSerializer : JsonTransformingSerializer<State>(State.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonObject) {
            // type name
            val key = element.keys.first()
            // The type field is added last, so it replaces any type already inside; a non-object
            // value fails the cast.
            JsonObject((element[key] as JsonObject) + ("type" to JsonPrimitive(key)))
        } else {
            element
        }
    }
}
