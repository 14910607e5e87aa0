package shared;

public class StatefulUnsubscribeMessage extends StatefulMessage.WithPacketId<UnsubscribeMessage> {
    /**
     * Package-private; pairs an unsubscribe message with its assigned packet id.
     */
    StatefulUnsubscribeMessage(UnsubscribeMessage message, int packetId) {
        super(message, packetId);
    }

    @Override
    public String toString() {
        return "MqttStatefulUnsubscribe{" + attributesText() + '}';
    }
}
