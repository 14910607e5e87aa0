/*
 * Reads and writes JSON element trees by dispatching on the concrete element type. Reading hands
 * the whole job to the JSON decoder. Writing checks the encoder first, then passes each primitive,
 * object or array to its own serializer.
 */
package o

/**
 * This is the class to serialize and deserialize any JSON element.
 */
internal object JsonElementSerializer : KSerializer<JsonElement> {

    /**
     * This is a sealed polymorphic descriptor with one element per subtype. Defer postpones
     * reading each child descriptor until it is used, so the child serializers need not be
     * initialised along with this object.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) {
            element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor })
            element("JsonNull", defer { JsonNullSerializer.descriptor })
            element("JsonLiteral", defer { JsonLiteralSerializer.descriptor })
            element("JsonObject", defer { JsonObjectSerializer.descriptor })
            element("JsonArray", defer { JsonArraySerializer.descriptor })
        }

    /**
     * Reading ignores the descriptor: the decoder is converted to a JSON decoder, which parses
     * whatever element comes next.
     */
    override fun deserialize(decoder: Decoder): JsonElement = decoder.asJsonDecoder().decodeJsonElement()

    override fun serialize(encoder: Encoder, value: JsonElement) {
        encoder.verifyJsonEncoder()
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
