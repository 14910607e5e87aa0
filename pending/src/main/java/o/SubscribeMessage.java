/*
 * Subscribe message holding a list of subscriptions on top of the user properties kept by its base
 * class. Equality and hash code both combine the base class's partial versions with the
 * subscription list, so equal messages always hash alike. createStateful pairs the message with a
 * packet identifier and a subscription identifier, and getType reports the subscribe message type.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public class SubscribeMessage extends MessageWithUserProperties implements TypedMessage {
    private final ReadOnlyList<Subscription> subscriptions;

    public SubscribeMessage(ReadOnlyList<Subscription> subscriptions, UserProperties userProperties) {
        super(userProperties);
        this.subscriptions = subscriptions;
    }

    public ReadOnlyList<Subscription> getSubscriptions() {
        return this.subscriptions;
    }

    public StatefulSubscribe createStateful(int packetIdentifier, int subscriptionIdentifier) {
        return new StatefulSubscribe(this, packetIdentifier, subscriptionIdentifier);
    }

    @Override
    protected String toAttributeString() {
        // The base class's attributes follow the subscriptions, attached through
        // StringUtil.prepend with a ", " separator.
        StringBuilder builder = (new StringBuilder("subscriptions=")).append(this.subscriptions);
        String suffix = StringUtil.prepend(", ", super.toAttributeString());
        return builder.append(suffix).toString();
    }

    @Override
    public String toString() {
        return (new StringBuilder("MqttSubscribe{")).append(this.toAttributeString()).append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other instanceof SubscribeMessage) {
                SubscribeMessage that = (SubscribeMessage)other;
                // Equal only when the base parts match and the subscription lists are equal by the
                // list's own equals.
                result = super.partialEquals(that) && this.subscriptions.equals(that.subscriptions);
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return super.partialHashCode() * 31 + this.subscriptions.hashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return MessageTypes.subscribeType();
    }
}
