/*
 * A field-less Mqtt3PubComp whose static toMqtt5 builds an MQTT 5 PUBCOMP for a packet id with the
 * SUCCESS reason code, null in the third slot and no user properties. Every instance hashes to the
 * PUBCOMP type ordinal, but equals holds only for the same object.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;
import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp;
import com.hivemq.client.mqtt.mqtt3.message.publish.pubcomp.Mqtt3PubComp;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public class PubCompFactory implements Mqtt3PubComp {
    public static MqttPubComp toMqtt5(int packetId) {
        return new MqttPubComp(packetId, Mqtt5PubCompReasonCode.SUCCESS, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
    }

    @Override
    public int hashCode() {
        return Mqtt3MessageType.PUBCOMP.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubComp{}";
    }
}
