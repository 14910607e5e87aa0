/*
 * Writes the query's five values as string input fields, each under a fixed name, in a fixed
 * order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class PaymentSectionsVariablesMarshaller(private val query: PaymentSectionsQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Values are taken from the query as they are, with no encoding here; the quoted names must
    // match the variable names the query declares.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
  }
}
