package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

/**
 * Stateless singleton with a private constructor. Equality is identity, and the hash is the fixed
 * message type ordinal.
 */
public class PubRecFactory implements PubRecMessage {
    public static final PubRecFactory INSTANCE = new PubRecFactory();

    /**
     * Every converted packet gets the success reason code, whatever the id.
     */
    public static PubRecPacket toMqtt5(int packetId) {
        return new PubRecPacket(packetId, Mqtt5PubRecReasonCode.SUCCESS, null, LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0.values);
    }

    private PubRecFactory() {
    }

    @Override
    public int hashCode() {
        return Mqtt3MessageType.PUBREC.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubRec{}";
    }
}
