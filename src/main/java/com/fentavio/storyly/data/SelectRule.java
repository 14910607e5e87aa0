/*
 * Serializes the single rule type select as its lowercase string through a kotlinx.serialization
 * KSerializer. With only one constant, decoding can only ever produce SELECT.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public enum SelectRule {
    SELECT("select");

    public final String value;

    SelectRule(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String stringValue = decoder.decodeString();
            // Starts from SELECT and reassigns SELECT on a mismatch, so every decoded string, for
            // example "pick", yields SELECT and never null.
            SelectRule result = SelectRule.SELECT;
            if (!Intrinsics.areEqual((Object) stringValue, (Object) "select")) {
                result = SelectRule.SELECT;
            }
            return result;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            SelectRule result = (SelectRule) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Unlike the ContentPosition and FitMode serializers, a null value fails here with an
            // exception instead of being skipped.
            Intrinsics.checkNotNullParameter(result, "value");
            encoder.encodeString(result.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Descriptor under the serial name "RuleType", primitive STRING kind.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("RuleType", PrimitiveKind.STRING.INSTANCE);
}
