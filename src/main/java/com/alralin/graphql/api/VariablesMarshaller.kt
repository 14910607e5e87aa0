package com.alralin.graphql.api

import java.io.IOException
import o.InputFieldWriter
import runtime.InputMarshaller

class VariablesMarshaller(private val query: CardBinEligibilityQuery) : InputMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      // These five variables are written on every call, under these exact names.
      writer.writeString("merchantKey", query.merchantKey)
      writer.writeString("accountKey", query.accountKey)
      writer.writeString("cardBin", query.cardBin)
      writer.writeString("checksum", query.checksum)
      writer.writeString("base64Request", query.base64Request)
      // The optional payment flow is only written when it was set
      if (query.paymentFlow.defined) {
        // A defined but null flow still writes the key, passing null to writeString.
        writer.writeString("paymentFlow", (query.paymentFlow.value)?.rawValue)
      }
    }
  }
