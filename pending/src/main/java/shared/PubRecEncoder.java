package shared;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@Managed
public class PubRecEncoder extends MessageEncoders.WithIdEncoder<PubRecPacket> {

    private static final int FIXED_HEADER = Mqtt3MessageType.PUBREC.getCode() << 4;

    @Injected
    PubRecEncoder() {}

    @Override
    int getFixedHeader() {
        return FIXED_HEADER;
    }

}
