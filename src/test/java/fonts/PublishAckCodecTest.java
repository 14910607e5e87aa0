/*
 * Checks the PUBCOMP decoder on body bytes alone and the PUBREL and PUBCOMP encoders on whole
 * packets. It includes a round trip where the encoded PUBCOMP is decoded back to an equal message.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRel;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import o.PubCompHeader;
import o.PubRelHeader;
import common.SubscribeEncoderTest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class PublishAckCodecTest {

    /**
     * Hex is turned into bytes and handed to decodeBody with no fixed header, so the strings below
     * start at the packet identifier.
     */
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

    /** The MQTT 5 PUBREL/PUBCOMP encoders leave out a success code and, for a small maximum packet size, the reason string. */
    @Test
    public void encodesPubRelAndPubComp() throws Exception {
        assertEquals("6202000a", encode(new PubRelHeader(), new MqttPubRel(10, MqttPubRel.DEFAULT_REASON_CODE, null,
                MqttUserPropertiesImpl.NO_USER_PROPERTIES), 268_435_460));
        MqttPubComp notFound = new MqttPubComp(10, Mqtt5PubCompReasonCode.PACKET_IDENTIFIER_NOT_FOUND,
                MqttUtf8StringImpl.of("bad"), MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        String encoded = encode(new PubCompHeader(), notFound, 268_435_460);
        assertEquals("700a000a9206" + "1f0003626164", encoded);
        // Dropping the first four hex digits, which are two bytes, strips the fixed header so only
        // the body reaches the decoder. The decoder must rebuild a message equal to the one
        // encoded.
        assertEquals(notFound, decode(encoded.substring(4)));
        // With a maximum packet size of 5, the reason string no longer fits, so nothing after the
        // reason code is written. The expected packet is exactly ten hex digits, which is five
        // bytes.
        assertEquals("7003000a92", encode(new PubCompHeader(), notFound, 5));
    }

    /**
     * Encodes through the given encoder with the context SubscribeEncoderTest.context builds for
     * the maximum packet size. The bytes come back as lowercase hex so they compare as strings.
     */
    private static String encode(PropertiesPacketEncoder<?> encoder, MqttMessage message, int maximumPacketSize) throws Exception {
        return Hex.toHexString(ByteBufUtil.getBytes(encoder.encode(message, SubscribeEncoderTest.context(maximumPacketSize))));
    }
}
