package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuth;
import com.hivemq.client.internal.mqtt.message.connect.connack.MqttConnAck;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.Arrays;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class MqttDecodersTest {

    private static ByteBuf bytes(String hex) {
        return Unpooled.wrappedBuffer(Hex.decode(hex));
    }

    /** MQTT 3.1.1, 3.2: the decoder set's CONNACK decoder reads the flags and return code after the fixed header 0x20 0x02. */
    @Test
    public void decodesMqtt3ConnAck() throws Exception {
        GnssTypeMap decoders = new GnssTypeMap(new Mqtt3ConnAckDecoder(), null, null, null, null, null, null, null, null);
        MqttConnAck connAck = (MqttConnAck) decoders.get(Mqtt3MessageType.CONNACK.getCode()).decode(0, bytes("0100"), null);
        assertEquals(Mqtt5ConnAckReasonCode.SUCCESS, connAck.getReasonCode());
        assertTrue(connAck.isSessionPresent());

        Mqtt3ConnAckDecoder decoder = new Mqtt3ConnAckDecoder();
        // 0x05 is "not authorized"; a refused connection must not claim a session.
        assertEquals(Mqtt5ConnAckReasonCode.NOT_AUTHORIZED, decoder.decodeConnAck(0, bytes("0005")).getReasonCode());
        assertThrows(MqttDecoderException.class, () -> decoder.decodeConnAck(0, bytes("0105")));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeConnAck(0, bytes("0200")));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeConnAck(0, bytes("0006")));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeConnAck(1, bytes("0000")));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeConnAck(0, bytes("00")));
    }

    /** MQTT 5.0, 3.15: AUTH with reason 0x18 (continue authentication) and the authentication method "SCRAM". */
    @Test
    public void decodesMqtt5Auth() throws Exception {
        Mqtt5AuthDecoder decoder = new Mqtt5AuthDecoder();
        MqttAuth auth = decoder.decodeAuth(0, bytes("1808" + "15" + "0005" + "534352414d"), null);
        assertEquals(Mqtt5AuthReasonCode.CONTINUE_AUTHENTICATION, auth.getReasonCode());
        assertEquals("SCRAM", auth.getMethod().toString());

        // no authentication method, a property length that overruns, an unknown property, a method given twice
        assertThrows(MqttDecoderException.class, () -> decoder.decodeAuth(0, bytes("1800"), null));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeAuth(0, bytes("1809" + "15" + "0005" + "534352414d"), null));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeAuth(0, bytes("1802" + "0101"), null));
        assertThrows(MqttDecoderException.class,
                () -> decoder.decodeAuth(0, bytes("1810" + "15" + "0005" + "534352414d" + "15" + "0005" + "534352414d"), null));
    }

    /** MQTT 5.0, 3.9: SUBACK for packet 10 with no properties, granting QoS 1 to one filter and refusing the other. */
    @Test
    public void decodesMqtt5SubAck() throws Exception {
        Mqtt5SubAckDecoder decoder = new Mqtt5SubAckDecoder();
        MqttSubAck subAck = decoder.decodeSubAck(0, bytes("000a" + "00" + "0180"), null);
        assertEquals(10, subAck.getPacketIdentifier());
        assertEquals(Arrays.asList(Mqtt5SubAckReasonCode.GRANTED_QOS_1, Mqtt5SubAckReasonCode.UNSPECIFIED_ERROR),
                subAck.getReasonCodes());

        // no reason codes, a property length past the end, an unknown reason code
        assertThrows(MqttDecoderException.class, () -> decoder.decodeSubAck(0, bytes("000a" + "00"), null));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeSubAck(0, bytes("000a" + "05" + "01"), null));
        assertThrows(MqttDecoderException.class, () -> decoder.decodeSubAck(0, bytes("000a" + "00" + "03"), null));
    }
}
