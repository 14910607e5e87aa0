/*
 * Decodes the body of an MQTT 5 PUBCOMP packet from a Netty buffer. decode forwards to decodeBody,
 * which checks that the fixed-header flags are zero and reads the two-byte packet identifier. It
 * then reads an optional reason code and an optional property block and builds an MqttPubComp. If
 * the trailing fields are missing, it falls back to the default reason code, no reason string, and
 * whatever building from a null user-property builder gives. The injection framework creates one
 * shared instance through the package-private constructor.
 */
package fonts;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp;
import com.hivemq.client.internal.util.collections.ImmutableList;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import o.Mqtt5PropertyDecoding;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

/**
 * Decoder of {@link MqttPubComp MQTT PUBCOMP packets}.
 */
@Singleton
public class PubCompDecoder implements MqttMessageDecoder {

    @Override
    public MqttMessage decode(final int flags, final ByteBuf state, final MqttDecoderContext hz) throws MqttDecoderException {
        return decodeBody(flags, state, hz);
    }

    @Inject
    PubCompDecoder() {
    }

    public MqttPubComp decodeBody(final int flags, final ByteBuf state, final MqttDecoderContext hz) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);

        // For example, bytes 00 05 give packet id 5 with the default reason code and no
        // properties, while a lone byte throws here.
        if (state.readableBytes() < 2) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }

        int packetId = state.readUnsignedShort();

        Mqtt5PubCompReasonCode reasonCode = MqttPubComp.DEFAULT_REASON_CODE;
        MqttUtf8StringImpl reasonString = null;
        ImmutableList.Builder<MqttUserPropertyImpl> userProperties = null;
        // Anything after the packet id must begin with a reason code. An unknown code throws
        // instead of falling back to the default.
        if (state.isReadable()) {
            reasonCode = Mqtt5PubCompReasonCode.fromCode(state.readUnsignedByte());
            if (reasonCode == null) {
                throw Mqtt5PropertyDecoding.wrongReasonCode();
            }
            // A reason code with nothing after it is valid, and the property block is skipped.
            if (state.isReadable()) {
                // The property length is read and checked first. The loop then runs until the
                // buffer is empty, so properties are read to the end of the packet.
                Mqtt5PropertyDecoding.checkPropertyLength(state);

                while (state.isReadable()) {
                    int propertyId = Mqtt5PropertyDecoding.decodePropertyIdentifier(state);
                    // Only reason string and user property are accepted here, and any other
                    // identifier throws.
                    switch (propertyId) {
                        case 31: // reason string
                            // The previous value is passed in, and the returned value replaces it.
                            reasonString = Mqtt5PropertyDecoding.decodeReasonString(reasonString, state, hz);
                            break;

                        case 38: // user property
                            // The builder starts as null, and the helper returns the builder to
                            // use from then on.
                            userProperties = Mqtt5PropertyDecoding.decodeUserProperty(userProperties, state, hz);
                            break;

                        default:
                            throw Mqtt5PropertyDecoding.wrongProperty(propertyId);
                    }
                }
            }
        }
        MqttUserPropertiesImpl props = MqttUserPropertiesImpl.build(userProperties);
        return new MqttPubComp(packetId, reasonCode, reasonString, props);
    }
}
