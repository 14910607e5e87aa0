/*
 * Decodes an MQTT 5 AUTH packet into an MqttAuth. decodeAuth checks the fixed-header flags and
 * reads a one-byte reason code. It then validates the property length and loops over properties
 * until the buffer is exhausted, storing each one in a local slot through the
 * Mqtt5PropertyDecoding helpers. After the loop the authentication method is required, and the
 * collected user properties are built before the message is constructed. Truncated, unknown or
 * otherwise invalid input raises MqttDecoderException.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuth;
import com.hivemq.client.internal.util.collections.ImmutableList;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.nio.ByteBuffer;

@Singleton
public class Mqtt5AuthDecoder implements MqttMessageDecoder {

    @Inject
    Mqtt5AuthDecoder() {
    }

    @Override
    public MqttMessage decode(int controlFlags, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
        return decodeAuth(controlFlags, in, context);
    }

    public MqttAuth decodeAuth(int controlFlags, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, controlFlags);

        // The reason code and at least one byte of property length must both be present, so fewer
        // than 2 readable bytes means the packet is truncated.
        if (in.readableBytes() < 2) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        final Mqtt5AuthReasonCode reasonCode =
                Mqtt5AuthReasonCode.fromCode(in.readUnsignedByte());
        if (reasonCode == null) {
            throw Mqtt5PropertyDecoding.wrongReasonCode();
        }

        // The property length is consumed and validated here, so the loop below treats every
        // remaining readable byte as property data.
        Mqtt5PropertyDecoding.checkPropertyLength(in);

        // Each slot stays null until its property appears. Each helper receives the current value
        // along with the buffer and returns the updated one.
        ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;
        MqttUtf8StringImpl authMethod = null;
        ByteBuffer authData = null;
        MqttUtf8StringImpl reasonString = null;

        while (in.isReadable()) {
            final int propertyIdentifier = Mqtt5PropertyDecoding.decodePropertyIdentifier(in);

            switch (propertyIdentifier) {
                case 38: // user property
                    userProperties = Mqtt5PropertyDecoding.decodeUserProperty(userProperties, in, context);
                    break;
                case 21: // authentication method
                    authMethod = Mqtt5PropertyDecoding.decodeStringOnce(authMethod, in);
                    break;
                case 22: // authentication data
                    authData = Mqtt5PropertyDecoding.decodeBinaryDataOnce(authData, in, context);
                    break;
                case 31: // reason string
                    reasonString = Mqtt5PropertyDecoding.decodeReasonString(reasonString, in, context);
                    break;
                // Any identifier other than the four accepted above ends decoding with an error
                // instead of being skipped.
                default:
                    throw Mqtt5PropertyDecoding.wrongProperty(propertyIdentifier);
            }
        }

        if (authMethod == null) {
            // must not omit authentication method
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR,
                    "must not omit authentication method");
        }

        // userProperties is still null here when no user property was read.
        final MqttUserPropertiesImpl properties =
                MqttUserPropertiesImpl.build(userProperties);

        return new MqttAuth(reasonCode, authMethod, authData, reasonString, properties);
    }
}
