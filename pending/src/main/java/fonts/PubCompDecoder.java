package fonts;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

/**
 * Decoder of {@link PubCompPacket MQTT PUBCOMP packets}.
 */
@Singleton
public class PubCompDecoder implements PacketDecoder {

    @Override
    public Packet decode(final int flags, final ByteBuf state, final DecoderContext hz) throws MqttDecoderException {
        return decodeBody(flags, state, hz);
    }

    @Inject
    PubCompDecoder() {
    }

    public PubCompPacket decodeBody(final int flags, final ByteBuf state, final DecoderContext hz) throws MqttDecoderException {
        // MQTT reserves the PUBCOMP fixed-header flags, and they must be 0.
        DecoderUtil.check(0, flags);

        // The packet identifier takes two bytes; a shorter body is malformed.
        if (state.readableBytes() < 2) {
            throw DecoderUtil.malformedPacket();
        }

        int packetId = state.readUnsignedShort();

        Mqtt5PubCompReasonCode reasonCode = PubCompPacket.DEFAULT_REASON_CODE;
        ReasonStringProperty reasonString = null;
        UserPropertiesBuilder.Nested<UserPropertyBuilder> userProperties = null;
        // MQTT 5 lets the reason code and properties be left out, and then the default reason code
        // applies.
        if (state.isReadable()) {
            reasonCode = Mqtt5PubCompReasonCode.fromCode(state.readUnsignedByte());
            // An unknown reason code byte maps to null and is rejected.
            if (reasonCode == null) {
                throw PropertyDecoder.malformedProperty();
            }
            // The property length may also be left out when only a reason code follows.
            if (state.isReadable()) {
                PropertyDecoder.checkPropertyLength(state);

                while (state.isReadable()) {
                    int propertyId = PropertyDecoder.readPropertyId(state);
                    switch (propertyId) {
                        case 31: // reason string
                            // The previous value is passed in because MQTT 5 allows at most one
                            // reason string but any number of user properties.
                            reasonString = PropertyDecoder.decodeReasonString(reasonString, state, hz);
                            break;

                        case 38: // user property
                            userProperties = PropertyDecoder.decodeUserProperty(userProperties, state, hz);
                            break;

                        default:
                            // Any other property identifier is not valid in PUBCOMP.
                            throw PropertyDecoder.unsupportedProperty(propertyId);
                    }
                }
            }
        }
        // userProperties is still null here when no user property was read.
        UserProperties props = UserProperties.of(userProperties);
        return new PubCompPacket(packetId, reasonCode, reasonString, props);
    }
}
