/*
 * Shared helpers for MQTT 5 property sections: they read the property length and identifiers from
 * a Netty ByteBuf, decode single-occurrence values, and build the MqttDecoderException each
 * failure uses. A caller loops over identifiers and passes the value it holds so far for that
 * property into the matching decode method, null the first time, then stores the result, which is
 * how a second occurrence is caught. Reason strings and user properties are also checked against
 * the decoder context; a null context skips that check.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttBinaryData;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;
import io.netty.buffer.ByteBuf;
import java.nio.ByteBuffer;

/**
 * The MQTT 5 property reads of the AUTH, SUBACK and PUBCOMP decoders (o.Mqtt5AuthDecoder, o.Mqtt5SubAckDecoder,
 * fonts.PubCompDecoder), written from their calls (MQTT 5.0, 2.2.2: a property length, then
 * properties as an identifier followed by a value, each one at most once except user properties).
 */
public final class Mqtt5PropertyDecoding {

    /**
     * Only static helpers; no instances.
     */
    private Mqtt5PropertyDecoding() {
    }

    /**
     * The error factories return an exception rather than throw it, so callers write throw
     * wrongReasonCode().
     */
    public static MqttDecoderException wrongReasonCode() {
        return new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "wrong reason code");
    }

    public static MqttDecoderException wrongProperty(final int propertyIdentifier) {
        // The identifier is printed in decimal: identifier 0x11 gives "wrong property with
        // identifier 17".
        return new MqttDecoderException("wrong property with identifier " + propertyIdentifier);
    }

    public static MqttDecoderException malformedPropertyLength() {
        return new MqttDecoderException("malformed properties length");
    }

    public static MqttDecoderException noReasonCodes() {
        return new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR, "must contain at least one reason code");
    }

    /** Reads the property length; it may not run past the bytes that remain. */
    public static int decodePropertyLength(final ByteBuf in) throws MqttDecoderException {
        final int propertyLength = MqttVariableByteInteger.decode(in);
        // A negative result from the variable-byte decode is taken as malformed. Example: a stated
        // length of 5 with 3 readable bytes throws.
        if (propertyLength < 0 || propertyLength > in.readableBytes()) {
            throw malformedPropertyLength();
        }
        return propertyLength;
    }

    /** Reads the property length of a packet whose properties end it: they must cover exactly the bytes that remain. */
    public static void checkPropertyLength(final ByteBuf in) throws MqttDecoderException {
        // Example: a stated length of 4 with 6 bytes readable throws, because 2 bytes would be
        // left after the properties.
        if (decodePropertyLength(in) != in.readableBytes()) {
            throw malformedPropertyLength();
        }
    }

    public static int decodePropertyIdentifier(final ByteBuf in) throws MqttDecoderException {
        final int propertyIdentifier = MqttVariableByteInteger.decode(in);
        // A negative result means the identifier's variable-byte encoding could not be read.
        if (propertyIdentifier < 0) {
            throw new MqttDecoderException("malformed property identifier");
        }
        return propertyIdentifier;
    }

    /** A server may send user properties and a reason string only to a client that requested problem information. */
    private static void checkProblemInformation(final MqttDecoderContext context, final String name)
            throws MqttDecoderException {
        // A null context lets the property through with no check.
        if (context != null && !context.isProblemInformationRequested()) {
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR,
                    name + " must not be included if problem information is not requested");
        }
    }

    public static ImmutableList.Builder<MqttUserPropertyImpl> decodeUserProperty(
            ImmutableList.Builder<MqttUserPropertyImpl> userProperties, final ByteBuf in,
            final MqttDecoderContext context) throws MqttDecoderException {
        checkProblemInformation(context, "user property");
        final MqttUserPropertyImpl userProperty = MqttUserPropertyImpl.decode(in);
        // A null result from MqttUserPropertyImpl.decode is treated as malformed input.
        if (userProperty == null) {
            throw new MqttDecoderException("malformed user property");
        }
        // The builder is made lazily on the first user property, so a packet without any leaves
        // the caller's builder null.
        if (userProperties == null) {
            userProperties = ImmutableList.builder();
        }
        return userProperties.add(userProperty);
    }

    public static MqttUtf8StringImpl decodeStringOnce(final MqttUtf8StringImpl current, final ByteBuf in)
            throws MqttDecoderException {
        // This public overload fixes the property name used in its error messages.
        return decodeStringOnce(current, in, "authentication method");
    }

    private static MqttUtf8StringImpl decodeStringOnce(final MqttUtf8StringImpl current, final ByteBuf in,
            final String name) throws MqttDecoderException {
        // A non-null current value means this property was already read in the same section.
        if (current != null) {
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR,
                    name + " must not be included more than once");
        }
        final MqttUtf8StringImpl decoded = MqttUtf8StringImpl.decode(in);
        if (decoded == null) {
            throw MqttMessageDecoderUtil.malformedUTF8String(name);
        }
        return decoded;
    }

    public static ByteBuffer decodeBinaryDataOnce(final ByteBuffer current, final ByteBuf in,
            final MqttDecoderContext context) throws MqttDecoderException {
        if (current != null) {
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR,
                    "authentication data must not be included more than once");
        }
        // A null context selects a non-direct buffer.
        final ByteBuffer decoded = MqttBinaryData.decode(in, context != null && context.useDirectBufferAuth());
        if (decoded == null) {
            throw new MqttDecoderException("malformed authentication data");
        }
        return decoded;
    }

    public static MqttUtf8StringImpl decodeReasonString(final MqttUtf8StringImpl current, final ByteBuf in,
            final MqttDecoderContext context) throws MqttDecoderException {
        // The problem-information check runs before the repeat check, so an unrequested reason
        // string fails with that message even when repeated.
        checkProblemInformation(context, "reason string");
        return decodeStringOnce(current, in, "reason string");
    }
}
