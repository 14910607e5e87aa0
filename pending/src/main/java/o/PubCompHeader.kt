package o

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode

@SingletonScoped
public open class PubCompHeader @Injectable internal constructor(): MessageEncoder.WithReasonCode.WithPacketId.WithOmissibleReasonCode() {

  public companion object {
    /**
     * The packet type sits in the upper four bits and the flag bits stay zero, e.g. PUBCOMP type 7
     * shl 4 gives 0x70.
     */
    private val VALUE =
      (Mqtt5MessageType.PUBCOMP.code shl 4)
  }

  internal open fun defaultPubCompReasonCode(): Mqtt5PubCompReasonCode = PubCompMessage.DEFAULT_REASON_CODE

  override fun getFixedHeader(): Int  = VALUE

  override fun getDefaultReasonCode(): ReasonCode = defaultPubCompReasonCode()
}
