/*
 * Shared MQTT default: the quality of service level is exactly once unless a caller chooses
 * another.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface MqttConstants {
    public static final MqttQos DEFAULT_QOS = MqttQos.EXACTLY_ONCE;
}
