package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.nio.ByteBuffer;

@SingleInstance
public class Mqtt5AuthDecoder implements MessageDecoder {

    @InjectedConstructor
    Mqtt5AuthDecoder() {
    }

    @Override
    public DecodedMessage decode(int controlFlags, InputBuffer in, DecoderContext context) throws MqttDecoderException {
        return decodeAuth(controlFlags, in, context);
    }

    /**
     * Reads the reason code byte, then properties until the input is used up. Any property outside
     * the four below rejects the packet, and the authentication method is required.
     */
    public AuthMessage decodeAuth(int controlFlags, InputBuffer in, DecoderContext context) throws MqttDecoderException {
        DecoderChecks.checkFlags(0, controlFlags);

        // Needs the reason code byte plus at least one byte for the property length. A zero- or
        // one-byte AUTH is rejected rather than given a default reason code.
        if (in.readableBytes() < 2) {
            throw DecoderChecks.remainingLengthTooShort();
        }
        final Mqtt5AuthReasonCode reasonCode =
                Mqtt5AuthReasonCode.fromCode(in.readUnsignedByte());
        if (reasonCode == null) {
            throw Mqtt5PropertyDecoding.wrongReasonCode();
        }

        // Must come before the loop, which treats every remaining byte as part of a property.
        Mqtt5PropertyDecoding.checkPropertyLength(in);

        ReadOnlyList.Builder<UserPropertyEntry> userProperties = null;
        Utf8Text authMethod = null;
        ByteBuffer authData = null;
        Utf8Text reasonString = null;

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
                default:
                    throw Mqtt5PropertyDecoding.wrongProperty(propertyIdentifier);
            }
        }

        if (authMethod == null) {
            // must not omit authentication method
            throw new MqttDecoderException(Mqtt5DisconnectReasonCode.PROTOCOL_ERROR,
                    "must not omit authentication method");
        }

        // userProperties is still null when no user property was present, and is passed on as
        // null.
        final UserPropertyEntries properties =
                UserPropertyEntries.of(userProperties);

        return new AuthMessage(reasonCode, authMethod, authData, reasonString, properties);
    }
}
