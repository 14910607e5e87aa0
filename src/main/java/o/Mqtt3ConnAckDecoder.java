/*
 * Decodes an MQTT 3 CONNACK packet body from a Netty buffer into an MqttConnAck view, rejecting
 * malformed input with MqttDecoderException. decode ignores the context and delegates to
 * decodeConnAck. decodeConnAck checks the fixed-header flags and the remaining length first, then
 * reads the acknowledge-flags byte and the return code in that order, because that is their order
 * on the wire.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.connect.connack.MqttConnAck;
import com.hivemq.client.internal.mqtt.message.connect.connack.mqtt3.Mqtt3ConnAckView;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAckReturnCode;

@Singleton
public class Mqtt3ConnAckDecoder implements MqttMessageDecoder {

    @Inject
    Mqtt3ConnAckDecoder() {
    }

    @Override
    public MqttMessage decode(int controlFlags, ByteBuf in, MqttDecoderContext context) throws MqttDecoderException {
        return decodeConnAck(controlFlags, in);
    }

    public MqttConnAck decodeConnAck(int controlFlags, ByteBuf in) throws MqttDecoderException {
        // CONNACK fixed-header flags must be 0, and the body is checked against 2 bytes: one flags
        // byte, then one return-code byte.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, controlFlags);
        MqttMessageDecoderUtil.checkRemainingLength(2, in.readableBytes());

        final byte connAckFlags = in.readByte();
        // Only bit 0 (session present) may be set, so 0x01 passes and 0x03 is rejected.
        if ((connAckFlags & 0b1111_1110) != 0) {
            throw new MqttDecoderException("wrong CONNACK flags, bits 7-1 must be 0");
        }
        final boolean sessionPresent = (connAckFlags & 0b01) == 1;

        final Mqtt3ConnAckReturnCode returnCode =
                Mqtt3ConnAckReturnCode.fromCode(in.readUnsignedByte());
        // Return-code bytes that fromCode does not recognise come back as null and end decoding
        // here.
        if (returnCode == null) {
            throw Mqtt3DecoderErrors.wrongReturnCode();
        }
        // A refused connection cannot report an existing session, so that combination is treated
        // as a protocol violation.
        if (returnCode != Mqtt3ConnAckReturnCode.SUCCESS && sessionPresent) {
            throw new MqttDecoderException("session present must be 0 if return code is not " +
                    "SUCCESS");
        }

        return Mqtt3ConnAckView.delegate(returnCode, sessionPresent);
    }
}
