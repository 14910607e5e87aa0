/*
 * Will-publish message that adds a delay interval to the inherited publish fields. toString,
 * equals and hashCode all take the delay into account.
 */
package o;

public class MqttWillPublish extends PublishMessage implements WillMessage {
    public long getDelayInterval() {
        return this.delayInterval;
    }

    @Override
    protected String toAttributeString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toAttributeString());
        return sb.append(", delayInterval=").append(this.delayInterval).toString();
    }

    protected MqttWillPublish() {
        // Passes nulls, false and 0 to the superclass; delayInterval keeps its default of 0.
        super(null, null, null, false, 0L, null, null, null, null, null);
    }

    @Override
    public String toString() {
        return "MqttWillPublish{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(Object obj) {
        boolean b = true;
        if (this != obj) {
            // Equality requires the same type, equal inherited fields and an equal delayInterval.
            if (!(obj instanceof MqttWillPublish) || !super.equals(obj)) {
                b = false;
            } else {
                MqttWillPublish mqttWillPublish = (MqttWillPublish) obj;
                if (this.delayInterval != mqttWillPublish.delayInterval) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    protected boolean canEqual(Object obj) {
        return obj instanceof MqttWillPublish;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the delay into the inherited hash using the usual multiplier of 31.
        return (result * 31) + Long.hashCode(this.delayInterval);
    }

    private long delayInterval;
}
