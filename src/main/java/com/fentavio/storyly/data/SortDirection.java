/*
 * Reads and writes the two sort directions as "asc" and "desc" through a kotlinx.serialization
 * KSerializer. Its shared instance and STRING descriptor are static fields.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public enum SortDirection {
    Ascending("asc"),
    Descending("desc");

    public final String value;

    SortDirection(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final class Serializer implements KSerializer {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String stringValue = decoder.decodeString();
            // Defaults to Ascending, and only "asc" keeps that value. Any other string, whether
            // "desc" or an unknown one such as "ASC", becomes Descending, so decoding never
            // returns null.
            SortDirection result = SortDirection.Ascending;
            if (!Intrinsics.areEqual((Object) stringValue, (Object) "asc")) {
                result = Descending.Descending;
            }
            return result;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            SortDirection result = (SortDirection) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null values throw here rather than being dropped.
            Intrinsics.checkNotNullParameter(result, "value");
            encoder.encodeString(result.value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * The descriptor's serial name is "AnimationDirection", with STRING kind.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING.INSTANCE);
}
