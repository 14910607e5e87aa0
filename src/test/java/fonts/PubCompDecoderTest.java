package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;
import io.netty.buffer.Unpooled;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class PubCompDecoderTest {

    private static MqttPubComp decode(String hex) throws MqttDecoderException {
        return new PubCompDecoder().decodeBody(0, Unpooled.wrappedBuffer(Hex.decode(hex)), null);
    }

    /** MQTT 5.0, 3.7: PUBCOMP for packet 10; the reason code and properties may be left out. */
    @Test
    public void decodesPubComp() throws Exception {
        assertEquals(Mqtt5PubCompReasonCode.SUCCESS, decode("000a").getReasonCode());
        MqttPubComp notFound = decode("000a" + "92" + "06" + "1f" + "0003" + "626164");
        assertEquals(10, notFound.getPacketIdentifier());
        assertEquals(Mqtt5PubCompReasonCode.PACKET_IDENTIFIER_NOT_FOUND, notFound.getReasonCode());
        assertEquals("bad", notFound.getReasonString().get().toString());

        // too short, an unknown reason code, a property it may not carry
        assertThrows(MqttDecoderException.class, () -> decode("00"));
        assertThrows(MqttDecoderException.class, () -> decode("000a" + "01"));
        assertThrows(MqttDecoderException.class, () -> decode("000a" + "00" + "02" + "0101"));
    }
}
