package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public class OperationCanceledException implements LocaleListCompat$Api24Impl, shouldKeepOnScreen {
    public static final OperationCanceledException INSTANCE = new OperationCanceledException();

    private OperationCanceledException() {
    }

    @Override
    public Mqtt5MessageType getType() {
        return SplashScreen$Impl31.Instrument();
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
