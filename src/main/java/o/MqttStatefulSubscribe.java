/*
 * Wraps a SUBSCRIBE message together with the packet identifier it was sent under and a
 * subscription identifier. It extends the base attribute string so that toString shows the
 * subscription identifier when one is set.
 */
package o;
import com.hivemq.client.internal.mqtt.message.MqttStatefulMessage;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscribe;

public class MqttStatefulSubscribe extends MqttStatefulMessage.WithId<MqttSubscribe> {
    private final int subscriptionIdentifier;

    /**
     * Package-private, so instances can only be created from within package o.
     */
    MqttStatefulSubscribe(MqttSubscribe subscribe, int packetIdentifier, int subscriptionIdentifier) {
        super(subscribe, packetIdentifier);
        this.subscriptionIdentifier = subscriptionIdentifier;
    }

    public int getSubscriptionIdentifier() {
        return this.subscriptionIdentifier;
    }

    @Override
    protected String toAttributeString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toAttributeString());
        // -1 stands for no subscription identifier
        stringBuilder.append(this.subscriptionIdentifier == -1 ? "" : new StringBuilder(", subscriptionIdentifier=").append(this.subscriptionIdentifier).toString());
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MqttStatefulSubscribe{");
        stringBuilder.append(toAttributeString());
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
