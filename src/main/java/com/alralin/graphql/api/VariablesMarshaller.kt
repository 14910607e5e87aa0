/*
 * Serializes the wrapped query's variables into request input: five string fields are written
 * every time, in a fixed order, with payment flow last.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class VariablesMarshaller(private val query: CardBinEligibilityQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("merchantKey", query.merchantKey)
      writer.writeString("accountKey", query.accountKey)
      writer.writeString("cardBin", query.cardBin)
      writer.writeString("checksum", query.checksum)
      writer.writeString("base64Request", query.base64Request)
      // The optional payment flow is only written when it was set
      if (query.paymentFlow.defined) {
        // A defined but null flow still writes the key, with null as its raw value.
        writer.writeString("paymentFlow", (query.paymentFlow.value)?.rawValue)
      }
    }
  }
