/*
 * Converts the two fit modes, fit and fill, to and from their lowercase wire strings with a
 * kotlinx.serialization KSerializer. The serializer is a shared static instance and reports a
 * primitive STRING descriptor.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public enum FitMode {
    Fit("fit"),
    Fill("fill");

    public final String value;

    FitMode(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final class Serializer implements KSerializer {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String stringValue = decoder.decodeString();
            FitMode result = null;
            // Only the exact lowercase strings match. Any other input, including "Fit" or "FILL",
            // returns null.
            if (!Intrinsics.areEqual((Object) stringValue, (Object) "fit")) {
                if (Intrinsics.areEqual((Object) stringValue, (Object) "fill")) {
                    result = FitMode.Fill;
                }
            } else {
                // Fit.Fit is a static access through the constant and yields Fit.
                result = Fit.Fit;
            }
            return result;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            FitMode result = (FitMode) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null values are skipped without writing anything.
            if (result != null) {
                encoder.encodeString(result.value);
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // This reads the static field at call time, so declaring descriptor after the
            // Serializer class does not matter once FitMode has initialized.
            return descriptor;
        }
    }

    /**
     * Serial name "Sizing" with STRING kind.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("Sizing", PrimitiveKind.STRING.INSTANCE);
}
