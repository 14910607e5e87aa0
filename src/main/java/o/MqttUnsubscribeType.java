/*
 * Returns the HiveMQ MQTT 5 UNSUBSCRIBE message type from a static accessor.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MqttUnsubscribeType
{
    public static Mqtt5MessageType unsubscribeType() {
        return Mqtt5MessageType.UNSUBSCRIBE;
    }
}
