/*
 * Represents the MQTT 5 PINGRESP message as one shared, stateless instance; the private
 * constructor leaves INSTANCE as the only object.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.mqtt.mqtt5.message.ping.Mqtt5PingResp;

public class PingResponse implements MqttMessage, Mqtt5PingResp {
    public static final PingResponse INSTANCE = new PingResponse();

    private PingResponse() {
    }

    public int hashCode() {
        // Identity equality and a hash fixed to the type's ordinal agree, because only one
        // instance exists.
        return Mqtt5MessageType.PINGRESP.ordinal();
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    public String toString() {
        return "MqttPingResp{}";
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.PINGRESP;
    }
}
