package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;

import java.util.Objects;

/**
 * MQTT 5 CONNACK message: the reason code, session flags and optional properties. The reason
 * string and user properties are held by the base class.
 */
public class getScript extends toLanguageTags.values.Instrument<Mqtt5ConnAckReasonCode> implements setBackgroundResId {

    private final boolean sessionPresent;
    private final long sessionExpiryInterval;
    private final int serverKeepAlive;
    private final lambda$onFlushComplete$2$androidx_core_location_LocationManagerCompat$LocationListenerTransport assignedClientIdentifier;
    private final displaySplashScreenIcon enhancedAuth;
    private final LocaleListInterface restrictions;

    private final LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 responseInformation;

    private final LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 serverReference;

    public getScript(
            Mqtt5ConnAckReasonCode reasonCode,
            boolean sessionPresent,
            long sessionExpiryInterval,
            int serverKeepAlive,
            lambda$onFlushComplete$2$androidx_core_location_LocationManagerCompat$LocationListenerTransport assignedClientIdentifier,
            displaySplashScreenIcon enhancedAuth,
            LocaleListInterface restrictions,
            LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 responseInformation,
            LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 serverReference,
            LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 reasonString,
            LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0 userProperties
    ) {
        // reasonString and userProperties go only to the base class. This class stores neither of
        // them.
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

    @Override
    public Mqtt5ConnAckReasonCode HaptikSDK$c() {
        return super.ah$b();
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

    public lambda$onFlushComplete$2$androidx_core_location_LocationManagerCompat$LocationListenerTransport getAssignedClientIdentifier() {
        return assignedClientIdentifier;
    }

    public displaySplashScreenIcon getEnhancedAuth() {
        return enhancedAuth;
    }

    public LocaleListInterface getRestrictions() {
        return restrictions;
    }

    /**
     * Builds the body of toString and leaves out properties that sit at their defaults. These are
     * -1 for the expiry interval and keep-alive, null for optional values, and the
     * LocaleListInterface.InstrumentAction instance for restrictions, which is compared by
     * reference.
     */
    @Override
    protected String values() {
        return "reasonCode=" +
                ah$b() +
                ", " +
                "sessionPresent=" +
                sessionPresent +
                (sessionExpiryInterval == -1 ? "" : (", " + "sessionExpiryInterval=" + sessionExpiryInterval)) +
                (serverKeepAlive == -1 ? "" : (", " + "serverKeepAlive=" + serverKeepAlive)) +
                (assignedClientIdentifier == null ? "" : (", " + "assignedClientIdentifier=" + assignedClientIdentifier)) +
                (enhancedAuth == null ? "" : (", " + "enhancedAuth=" + enhancedAuth)) +
                (restrictions == LocaleListInterface.InstrumentAction ? "" : (", " + "restrictions=" + restrictions)) +
                (responseInformation == null ? "" : (", " + "responseInformation=" + responseInformation)) +
                (serverReference == null ? "" : (", " + "serverReference=" + serverReference)) +
                FontRequest.Instrument(", ", super.values());
    }

    @Override
    public String toString() {
        return "MqttConnAck{" +
                values() +
                '}';
    }

    /**
     * Starts with the inherited valueOf comparison, then checks every field this class stores.
     * restrictions.equals is called directly, so restrictions must not be null.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof getScript)) {
            return false;
        }
        final getScript that = (getScript) o;
        return (valueOf(that)) && (sessionPresent == that.sessionPresent) &&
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
     * InstrumentAction value. Change equals and hashCode together.
     */
    @Override
    public int hashCode() {
        int hashCode = InstrumentAction();
        hashCode = (hashCode * 31) + Boolean.hashCode(sessionPresent);
        hashCode = (hashCode * 31) + Long.hashCode(sessionExpiryInterval);
        hashCode = (hashCode * 31) + serverKeepAlive;
        hashCode = (hashCode * 31) + Objects.hashCode(assignedClientIdentifier);
        hashCode = (hashCode * 31) + Objects.hashCode(enhancedAuth);
        hashCode = (hashCode * 31) + restrictions.hashCode();
        hashCode = (hashCode * 31) + Objects.hashCode(responseInformation);
        hashCode = (hashCode * 31) + Objects.hashCode(serverReference);
        return hashCode;
    }

    @Override
    public Mqtt5MessageType w_() {
        return SplashScreen$Impl$$ExternalSyntheticLambda0.values();
    }
}
