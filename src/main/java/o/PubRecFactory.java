/*
 * A Mqtt3PubRec whose private constructor leaves INSTANCE as its only instance, so the identity
 * equals and the fixed PUBREC ordinal hash treat every reference to it alike. toMqtt5 builds an
 * MQTT 5 PUBREC for a packet id with SUCCESS, null in the third slot and no user properties.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.mqtt.mqtt3.message.publish.pubrec.Mqtt3PubRec;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public class PubRecFactory implements Mqtt3PubRec {
    public static final PubRecFactory INSTANCE = new PubRecFactory();

    public static MqttPubRec toMqtt5(int packetId) {
        return new MqttPubRec(packetId, Mqtt5PubRecReasonCode.SUCCESS, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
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
