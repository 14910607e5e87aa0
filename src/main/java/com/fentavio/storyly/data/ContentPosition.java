/*
 * Maps nine content placements, a grid of top, middle and bottom rows by left, center and right
 * columns, to and from the snake_case strings used in serialized data through a
 * kotlinx.serialization KSerializer. Serializer.deserialize reads one string from the Decoder and
 * picks the constant whose wire value equals it. serialize writes the constant's value field back
 * out. Both report the shared STRING descriptor, so formats encode a position as a bare string.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public enum ContentPosition {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

    /**
     * Wire string for this constant. serialize emits exactly this, and deserialize compares
     * against the same literals, so changing one side without the other breaks round trips.
     */
    public final String value;

    ContentPosition(String value) {
        this.value = value;
    }

    /**
     * One shared instance is enough because the serializer holds no fields.
     */
    public static final Serializer serializer = new Serializer();

    /**
     * Declares the type as a primitive STRING under the serial name "Position", which
     * getDescriptor reports to the format.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING.INSTANCE);

    public static final class Serializer implements KSerializer {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String stringValue = decoder.decodeString();
            ContentPosition result = null;
            // Checks the literals in constant order, top row first, and each mismatch descends one
            // level, so "center" fails four checks before matching on the fifth. A string that
            // matches none, such as "middle" or "Top_Left", leaves result null, so the caller
            // receives null rather than an exception.
            if (!Intrinsics.areEqual((Object) stringValue, (Object) "top_left")) {
                if (!Intrinsics.areEqual((Object) stringValue, (Object) "top_center")) {
                    if (!Intrinsics.areEqual((Object) stringValue, (Object) "top_right")) {
                        if (!Intrinsics.areEqual((Object) stringValue, (Object) "left")) {
                            if (!Intrinsics.areEqual((Object) stringValue, (Object) "center")) {
                                if (!Intrinsics.areEqual((Object) stringValue, (Object) "right")) {
                                    if (!Intrinsics.areEqual((Object) stringValue, (Object) "bottom_left")) {
                                        if (!Intrinsics.areEqual((Object) stringValue, (Object) "bottom_center")) {
                                            if (Intrinsics.areEqual((Object) stringValue, (Object) "bottom_right")) {
                                                result = ContentPosition.BottomRight;
                                            }
                                        } else {
                                            result = ContentPosition.BottomCenter;
                                        }
                                    } else {
                                        result = ContentPosition.BottomLeft;
                                    }
                                } else {
                                    result = ContentPosition.Right;
                                }
                            } else {
                                result = ContentPosition.Center;
                            }
                        } else {
                            // Center.Left is a static access through the constant's enum type and
                            // yields Left.
                            result = Center.Left;
                        }
                    } else {
                        result = ContentPosition.TopRight;
                    }
                } else {
                    result = ContentPosition.TopCenter;
                }
            } else {
                result = TopLeft.TopLeft;
            }
            return result;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ContentPosition result = (ContentPosition) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value writes nothing, so the encoder receives no string for that slot.
            if (result != null) {
                encoder.encodeString(result.value);
            }
            
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }


}
