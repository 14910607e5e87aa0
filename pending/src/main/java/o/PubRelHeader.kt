package o

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode

@SingletonScoped
public open class PubRelHeader @Injectable internal constructor(): MessageEncoder.WithReasonCode.WithPacketId.WithOmissibleReasonCode() {

  public companion object {
    /**
     * MQTT requires flag bits 0010 for PUBREL, so type 6 shl 4 is 0x60, and with the flags it
     * becomes 0x62.
     */
    private val VALUE =
      (Mqtt5MessageType.PUBREL.code shl 4) or 0b0010
  }

  internal open fun defaultPubRelReasonCode(): Mqtt5PubRelReasonCode = PubRelMessage.DEFAULT_REASON_CODE

  override fun getFixedHeader(): Int  = VALUE

  override fun getDefaultReasonCode(): ReasonCode = defaultPubRelReasonCode()
}
