/*
 * Collects the settings of a DisconnectProperties (reason code, session expiry interval, user
 * properties, reason string and extra properties) and passes them to its constructor in build().
 * Subclasses supply self() so each chained setter returns the concrete builder type; Default is
 * such a subclass. A builder starts either from defaults or from the fields of existing
 * properties.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

public abstract class AbstractDisconnectBuilder<B extends AbstractDisconnectBuilder<B>> {

    private Mqtt5DisconnectReasonCode reasonCode = DisconnectProperties.DEFAULT_REASON_CODE;
    /**
     * Starts at -1 when no interval has been given.
     */
    private long sessionExpiryInterval = -1L;
    private NetworkTypeObserver userProperties;
    private NetworkTypeObserver reasonString;
    private ExtraProperties extraProperties = ExtraProperties.DEFAULT;

    AbstractDisconnectBuilder() {
    }

    /**
     * Copies all five fields, so calling build() with no setter calls gives the same values back.
     */
    AbstractDisconnectBuilder(DisconnectProperties disconnectProperties) {
        reasonCode = disconnectProperties.reasonCode();
        sessionExpiryInterval = disconnectProperties.sessionExpiryInterval();
        userProperties = disconnectProperties.userProperties();
        reasonString = disconnectProperties.reasonString();
        extraProperties = disconnectProperties.extraProperties();
    }

    /**
     * Must return this, typed as B, so chained setters keep the subclass type.
     */
    abstract B self();

    public B reasonCode(Mqtt5DisconnectReasonCode reasonCode) {
        this.reasonCode = Checks.notNull(reasonCode, "Reason Code");
        return self();
    }

    public B sessionExpiryInterval(long sessionExpiryInterval) {
        this.sessionExpiryInterval = Checks.checkInterval(sessionExpiryInterval, "Session expiry interval");
        return self();
    }

    public B reasonString(String reasonString) {
        this.reasonString = StringConversions.from(reasonString);
        return self();
    }

    /**
     * Creates a new object from the current fields on each call, so the builder can be changed and
     * built again.
     */
    public DisconnectProperties build() {
        return new DisconnectProperties(reasonCode, sessionExpiryInterval, userProperties, reasonString, extraProperties);
    }

    public static class Default extends AbstractDisconnectBuilder<AbstractDisconnectBuilder.Default> {

        public Default() {
        }

        Default(DisconnectProperties disconnectProperties) {
            super(disconnectProperties);
        }

        @Override
        AbstractDisconnectBuilder.Default self() {
            return this;
        }
    }
}
