/*
 * Checks the bytes the PUBREC encoder writes for an MQTT 3 packet.
 */
package shared;

import static org.junit.Assert.assertEquals;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import common.SubscribeEncoderTest;
import io.netty.buffer.ByteBufUtil;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class PubRecEncoderTest {

    /** MQTT 3.1.1, 3.5: PUBREC is 0x50, remaining length 2, then the packet identifier (here 10). */
    @Test
    public void encodesMqtt3PubRec() throws Exception {
        // Default reason code, no reason string and no user properties, so only the packet
        // identifier goes on the wire.
        MqttPubRec pubRec = new MqttPubRec(10, MqttPubRec.DEFAULT_REASON_CODE, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        // The encoded buffer's bytes are copied out and compared as lowercase hex.
        assertEquals("5002000a", Hex.toHexString(ByteBufUtil.getBytes(
                new PubRecEncoder().encode(pubRec, SubscribeEncoderTest.context(268_435_460)))));
    }
}
