package fonts;

import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

/**
 * Supplies the reason code used for a disconnect.
 */
public interface WaitPredicate extends ViewProvider {
    /**
     * Default disconnect reason code.
     */
    Mqtt5DisconnectReasonCode DEFAULT_REASON = Mqtt5DisconnectReasonCode.NORMAL_DISCONNECTION;

    /**
     * Returns the disconnect reason code.
     *
     * @return the disconnect reason.
     */
    Mqtt5DisconnectReasonCode invoke();
}
