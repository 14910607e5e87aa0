/*
 * Converts the four text units box, line, word and letter to and from their lowercase strings with
 * a kotlinx.serialization KSerializer. Decoding falls back to Box for unrecognized input, so it
 * always returns a constant. Encoding writes the value field and rejects null.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

// String Based Enums
public enum TextUnit {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    public final String value;

    TextUnit(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    /**
     * Descriptor serial name "AnimatedBy", primitive STRING kind.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING.INSTANCE);
    
    public static final class Serializer implements KSerializer {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String stringValue = decoder.decodeString();
            // Each step assigns the next candidate before testing its literal, checking word, then
            // line, then letter, and leaves Box when all three fail. "box" itself reaches Box
            // through that fallback, as does an unknown string like "paragraph".
            TextUnit result = TextUnit.Word;
            if (!Intrinsics.areEqual((Object) stringValue, (Object) "word")) {
                result = Line.Line;
                if (!Intrinsics.areEqual((Object) stringValue, (Object) "line")) {
                    result = Letter.Letter;
                    if (!Intrinsics.areEqual((Object) stringValue, (Object) "letter")) {
                        result = Box.Box;
                    }
                }
            }
            return result;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            TextUnit result = (TextUnit) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null throws instead of writing, as in the SelectRule and SortDirection serializers.
            Intrinsics.checkNotNullParameter(result, "value");
            encoder.encodeString(result.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
