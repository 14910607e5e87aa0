/*
 * A singleton encoder for MQTT 3 PUBREC packets. It reuses the shared packet-identifier encoding
 * and supplies only the first fixed-header byte.
 */
package shared;

import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PubRecEncoder extends MessageEncoders.WithIdEncoder<MqttPubRec> {

    /**
     * The packet type sits in the upper four bits with the flag bits zero. The PUBREC type code 5
     * gives 0x50.
     */
    private static final int FIXED_HEADER = Mqtt3MessageType.PUBREC.getCode() << 4;

    @Inject
    PubRecEncoder() {}

    @Override
    int getFixedHeader() {
        return FIXED_HEADER;
    }

}
