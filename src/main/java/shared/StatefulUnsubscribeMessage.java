/*
 * Pairs an MQTT unsubscribe message with its packet identifier through the HiveMQ stateful-message
 * base class. Only code in this package can construct one, and its string form wraps the base
 * attribute string in an MqttStatefulUnsubscribe label.
 */
package shared;

import com.hivemq.client.internal.mqtt.message.MqttStatefulMessage;
import com.hivemq.client.internal.mqtt.message.unsubscribe.MqttUnsubscribe;

public class StatefulUnsubscribeMessage extends MqttStatefulMessage.WithId<MqttUnsubscribe> {
    StatefulUnsubscribeMessage(MqttUnsubscribe message, int packetId) {
        super(message, packetId);
    }

    @Override
    public String toString() {
        return "MqttStatefulUnsubscribe{" + toAttributeString() + '}';
    }
}
