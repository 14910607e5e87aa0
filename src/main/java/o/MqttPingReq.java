/*
 * A singleton PINGREQ message: the private constructor leaves INSTANCE as the only object, so
 * equals is an identity test and hashCode is just the PINGREQ type's ordinal.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.mqtt.mqtt5.message.ping.Mqtt5PingReq;

public class MqttPingReq implements MqttMessage, Mqtt5PingReq {
    public static final MqttPingReq INSTANCE = new MqttPingReq();

    private MqttPingReq() {
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.PINGREQ;
    }

    @Override
    public int hashCode() {
        return Mqtt5MessageType.PINGREQ.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPingReq{}";
    }
}
