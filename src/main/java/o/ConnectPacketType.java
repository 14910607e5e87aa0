/*
 * Returns the MQTT 5 CONNECT message type from a single static getter.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class ConnectPacketType {

    public static Mqtt5MessageType getType() {
        return Mqtt5MessageType.CONNECT;
    }
}
