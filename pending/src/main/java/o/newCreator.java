/*
 * Holds one immutable MQTT 5 publish message: topic, payload buffer, QoS, retain flag, expiry
 * interval, payload format indicator, content type, response topic and correlation data, with user
 * properties passed up to the superclass. The getters hand back the stored objects themselves, so
 * a caller that moves a payload buffer's position changes what toString, equals and hashCode see.
 * values and $values wrap this same message, without copying it, into a ParcelableCompat for a
 * later stage. equals and hashCode cover every field plus the inherited part, and toString leaves
 * out absent optional fields.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5PayloadFormatIndicator;

import java.nio.ByteBuffer;
import java.util.Objects;

public class newCreator extends toLanguageTags implements applyAppSystemUiTheme {

    private final lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport topic;
    private final ByteBuffer payload;
    private final MqttQos qos;
    private final boolean retain;
    /**
     * values() leaves this interval out of the description when it equals Long.MAX_VALUE.
     */
    private final long messageExpiryInterval;
    private final Mqtt5PayloadFormatIndicator payloadFormatIndicator;
    private final LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 contentType;
    private final lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport responseTopic;
    private final ByteBuffer correlationData;

    @Override
    public resetCache HaptikSDK$c() {
        return HaptikSDK$e();
    }

    /**
     * No argument is checked here, but topic and qos must not be null: equals calls topic.equals
     * and hashCode calls hashCode on both without a null guard.
     */
    public newCreator(lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport topic, ByteBuffer payload, MqttQos qos, boolean retain, long messageExpiryInterval, Mqtt5PayloadFormatIndicator payloadFormatIndicator, LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 contentType, lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport responseTopic, ByteBuffer correlationData, LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0 properties) {
        super(properties);
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.retain = retain;
        this.messageExpiryInterval = messageExpiryInterval;
        this.payloadFormatIndicator = payloadFormatIndicator;
        this.contentType = contentType;
        this.responseTopic = responseTopic;
        this.correlationData = correlationData;
    }

    public lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport HaptikSDK$e() {
        return this.topic;
    }

    public ByteBuffer ah$b() {
        return this.payload;
    }

    @Override
    public byte[] Instrument() {
        return FontProvider.Instrument(this.payload);
    }

    @Override
    public MqttQos valueOf() {
        return this.qos;
    }

    public boolean HaptikSDK$d() {
        return this.retain;
    }

    public long ag$a() {
        return this.messageExpiryInterval;
    }

    public Mqtt5PayloadFormatIndicator HaptikSDK$b() {
        return this.payloadFormatIndicator;
    }

    public LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 ah$a() {
        return this.contentType;
    }

    public lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport invoke() {
        return this.responseTopic;
    }

    public ByteBuffer HaptikSDK$a() {
        return this.correlationData;
    }

    /**
     * Wraps this message with the three given values and the defaults object into a
     * ParcelableCompat; the message itself is shared, not copied.
     */
    public ParcelableCompat values(int i, boolean z, int i2, requestFontAsync defaults) {
        return new ParcelableCompat(this, i, z, i2, defaults);
    }

    /**
     * For example, with canceled null, i = 5 and z = true this calls values(5, true, 0,
     * ParcelableCompat.InstrumentAction); with canceled set, the middle value is whatever canceled
     * returns for this topic.
     */
    public ParcelableCompat $values(int i, boolean z, throwIfCanceled canceled) {
        int i2;
        lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport mqttTopic = this.topic;

        if (canceled != null) {
            int value = canceled.InstrumentAction(mqttTopic);
            i2 = value;
        } else {
            i2 = 0;
        }

        requestFontAsync defaults = ParcelableCompat.InstrumentAction;
        return values(i, z, i2, defaults);

    }


    /**
     * Rebuilds the message from the same field values, taking the properties from the superclass's
     * no-argument $values().
     */
    public newCreator valueOf(hasEnrolledFingerprints fingerprints) {
        return new newCreator(this.topic, this.payload, this.qos, this.retain, this.messageExpiryInterval, this.payloadFormatIndicator, this.contentType, this.responseTopic, this.correlationData, $values());
    }

    @Override
    protected String values() {
        // Buffers are shown by remaining() count, so a 12-byte payload appears as
        // "payload=12byte"; this reads no bytes and leaves each buffer's position alone.
        return "topic=" + this.topic + (this.payload == null ? "" : ", payload=" + this.payload.remaining() + "byte") + ", qos=" + this.qos + ", retain=" + this.retain + (this.messageExpiryInterval == Long.MAX_VALUE ? "" : ", messageExpiryInterval=" + this.messageExpiryInterval) + (this.payloadFormatIndicator == null ? "" : ", payloadFormatIndicator=" + this.payloadFormatIndicator) + (this.contentType == null ? "" : ", contentType=" + this.contentType) + (this.responseTopic == null ? "" : ", responseTopic=" + this.responseTopic) + (this.correlationData == null ? "" : ", correlationData=" + this.correlationData.remaining() + "byte") + FontRequest.Instrument(", ", super.values());
    }

    @Override
    public String toString() {
        return "MqttPublish{" + values() + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof newCreator)) {
            return false;
        }
        newCreator creator = (newCreator) obj;
        // creator.values(this) lets the other object refuse this class, which keeps equals
        // symmetric for subclasses that override values(Object). ByteBuffer.equals compares only
        // the remaining bytes, so two buffers with equal content from their positions onward
        // match.
        return creator.values(this) && Instrument(creator) && this.topic.equals(creator.topic) && Objects.equals(this.payload, creator.payload) && this.qos == creator.qos && this.retain == creator.retain && this.messageExpiryInterval == creator.messageExpiryInterval && this.payloadFormatIndicator == creator.payloadFormatIndicator && Objects.equals(this.contentType, creator.contentType) && Objects.equals(this.responseTopic, creator.responseTopic) && Objects.equals(this.correlationData, creator.correlationData);
    }

    /**
     * Subclasses that add state can override this to reject plain newCreator instances in equals.
     */
    protected boolean values(Object obj) {
        return obj instanceof newCreator;
    }

    @Override
    public int hashCode() {
        // Chains each field with a multiplier of 31, starting from the inherited
        // InstrumentAction(), over the same fields equals compares, so equal messages hash the
        // same.
        return (((((((((((((((((InstrumentAction() * 31) + this.topic.hashCode()) * 31) + Objects.hashCode(this.payload)) * 31) + this.qos.hashCode()) * 31) + Boolean.hashCode(this.retain)) * 31) + Long.hashCode(this.messageExpiryInterval)) * 31) + Objects.hashCode(this.payloadFormatIndicator)) * 31) + Objects.hashCode(this.contentType)) * 31) + Objects.hashCode(this.responseTopic)) * 31) + Objects.hashCode(this.correlationData);
    }

    @Override
    public Mqtt5MessageType w_() {
        return $r8$lambda$_AQ1xSddL7_kLq4WrGTBd4lTQaY.values();
    }
}
