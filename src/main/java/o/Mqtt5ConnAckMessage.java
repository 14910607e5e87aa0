/*
 * Immutable MQTT 5 CONNACK message. The constructor stores the session, timing, identifier, auth,
 * restriction and server-reference values and hands the reason code, reason string and user
 * properties to the superclass. getType reports CONNACK. toString wraps toAttributeString, and
 * equals and hashCode each combine the superclass's partial comparison or hash with this class's
 * own fields, so all three rest on the same set of fields.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;

import java.util.Objects;
import com.hivemq.client.internal.mqtt.datatypes.MqttClientIdentifierImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.internal.mqtt.message.auth.MqttEnhancedAuth;
import com.hivemq.client.internal.mqtt.message.connect.connack.MqttConnAckRestrictions;
import com.hivemq.client.internal.util.StringUtil;

public class Mqtt5ConnAckMessage extends MqttMessageWithUserProperties.WithReason.WithCode<Mqtt5ConnAckReasonCode> implements MqttMessage {

    /**
     * Whether the server resumed an existing session; it is always printed and compared, unlike
     * the optional properties.
     */
    private final boolean sessionPresent;
    private final long sessionExpiryInterval;
    private final int serverKeepAlive;
    private final MqttClientIdentifierImpl assignedClientIdentifier;
    private final MqttEnhancedAuth enhancedAuth;
    private final MqttConnAckRestrictions restrictions;

    private final MqttUtf8StringImpl responseInformation;

    private final MqttUtf8StringImpl serverReference;

    /**
     * No argument is validated; optional values may be null, but restrictions must be non-null
     * because equals and hashCode call methods on it directly.
     */
    public Mqtt5ConnAckMessage(
            Mqtt5ConnAckReasonCode reasonCode,
            boolean sessionPresent,
            long sessionExpiryInterval,
            int serverKeepAlive,
            MqttClientIdentifierImpl assignedClientIdentifier,
            MqttEnhancedAuth enhancedAuth,
            MqttConnAckRestrictions restrictions,
            MqttUtf8StringImpl responseInformation,
            MqttUtf8StringImpl serverReference,
            MqttUtf8StringImpl reasonString,
            MqttUserPropertiesImpl userProperties
    ) {
        // The superclass keeps reasonCode, reasonString and userProperties; they reach equals,
        // hashCode and toString only through partialEquals, partialHashCode and
        // super.toAttributeString.
        super(reasonCode, reasonString, userProperties);

        this.sessionPresent = sessionPresent;
        this.sessionExpiryInterval = sessionExpiryInterval;
        this.serverKeepAlive = serverKeepAlive;
        this.assignedClientIdentifier = assignedClientIdentifier;
        this.enhancedAuth = enhancedAuth;
        this.restrictions = restrictions;
        this.responseInformation = responseInformation;
        this.serverReference = serverReference;
    }

    /**
     * Only returns the code the superclass stores; the type is already fixed as
     * Mqtt5ConnAckReasonCode by the generic parameter.
     */
    @Override
    public Mqtt5ConnAckReasonCode getReasonCode() {
        return super.getReasonCode();
    }

    public boolean isSessionPresent() {
        return sessionPresent;
    }

    public long getSessionExpiryInterval() {
        return sessionExpiryInterval;
    }

    public int getServerKeepAlive() {
        return serverKeepAlive;
    }

    public MqttClientIdentifierImpl getAssignedClientIdentifier() {
        return assignedClientIdentifier;
    }

    public MqttEnhancedAuth getEnhancedAuth() {
        return enhancedAuth;
    }

    public MqttConnAckRestrictions getRestrictions() {
        return restrictions;
    }

    /**
     * Builds the body of toString and leaves out properties that sit at their defaults. These are
     * -1 for the expiry interval and keep-alive, null for optional values, and the
     * MqttConnAckRestrictions.DEFAULT instance for restrictions, which is compared by
     * reference.
     */
    @Override
    protected String toAttributeString() {
        // Example: SUCCESS, sessionPresent true, expiry -1, keep-alive 60, all optionals null and
        // DEFAULT restrictions yield reasonCode=SUCCESS, sessionPresent=true, serverKeepAlive=60,
        // followed by whatever the superclass adds.
        return "reasonCode=" +
                getReasonCode() +
                ", " +
                "sessionPresent=" +
                sessionPresent +
                (sessionExpiryInterval == -1 ? "" : (", " + "sessionExpiryInterval=" + sessionExpiryInterval)) +
                (serverKeepAlive == -1 ? "" : (", " + "serverKeepAlive=" + serverKeepAlive)) +
                (assignedClientIdentifier == null ? "" : (", " + "assignedClientIdentifier=" + assignedClientIdentifier)) +
                (enhancedAuth == null ? "" : (", " + "enhancedAuth=" + enhancedAuth)) +
                (restrictions == MqttConnAckRestrictions.DEFAULT ? "" : (", " + "restrictions=" + restrictions)) +
                (responseInformation == null ? "" : (", " + "responseInformation=" + responseInformation)) +
                (serverReference == null ? "" : (", " + "serverReference=" + serverReference)) +
                StringUtil.prepend(", ", super.toAttributeString());
    }

    @Override
    public String toString() {
        return "MqttConnAck{" +
                toAttributeString() +
                '}';
    }

    /**
     * Starts with the inherited partialEquals comparison, then checks every field this class stores.
     * restrictions.equals is called directly, so restrictions must not be null.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mqtt5ConnAckMessage)) {
            return false;
        }
        final Mqtt5ConnAckMessage that = (Mqtt5ConnAckMessage) o;
        // The conditions are joined with &&, so evaluation stops at the first mismatch; primitives
        // are compared with ==, and nullable references through Objects.equals, which treats two
        // nulls as equal.
        return (partialEquals(that)) && (sessionPresent == that.sessionPresent) &&
                (sessionExpiryInterval == that.sessionExpiryInterval) &&
                (serverKeepAlive == that.serverKeepAlive) &&
                (Objects.equals(assignedClientIdentifier, that.assignedClientIdentifier)) &&
                (Objects.equals(enhancedAuth, that.enhancedAuth)) &&
                ((restrictions.equals(that.restrictions)) &&
                        (Objects.equals(responseInformation, that.responseInformation)) &&
                        (Objects.equals(serverReference, that.serverReference)));
    }

    /**
     * Mixes the same fields as equals, in the same order, starting from the inherited
     * partialHashCode value. Change equals and hashCode together.
     */
    @Override
    public int hashCode() {
        int hashCode = partialHashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        hashCode = (hashCode * 31) + Boolean.hashCode(sessionPresent);
        // Long.hashCode XORs the upper and lower 32 bits, so the -1 default contributes 0:
        // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF truncates to 0.
        hashCode = (hashCode * 31) + Long.hashCode(sessionExpiryInterval);
        hashCode = (hashCode * 31) + serverKeepAlive;
        // Objects.hashCode maps a null identifier or auth to 0, so an absent optional adds nothing
        // before the next multiply.
        hashCode = (hashCode * 31) + Objects.hashCode(assignedClientIdentifier);
        hashCode = (hashCode * 31) + Objects.hashCode(enhancedAuth);
        // restrictions is dereferenced here as in equals, so a null value makes hashCode throw
        // NullPointerException.
        hashCode = (hashCode * 31) + restrictions.hashCode();
        hashCode = (hashCode * 31) + Objects.hashCode(responseInformation);
        hashCode = (hashCode * 31) + Objects.hashCode(serverReference);
        return hashCode;
    }

    @Override
    public Mqtt5MessageType getType() {
        // Fixed type tag, independent of any field.
        return Mqtt5MessageType.CONNACK;
    }
}
