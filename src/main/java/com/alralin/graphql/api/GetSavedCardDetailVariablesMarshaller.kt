/*
 * Writes the saved-card-detail query's six variables into Apollo's input writer as strings, each
 * under its variable name and read from the query this marshaller was built with.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class GetSavedCardDetailVariablesMarshaller(query: GetSavedCardDetailQuery): InputFieldMarshaller {

  private val query: GetSavedCardDetailQuery

  init {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Each key here must match a variable name the query declares, since the writer puts values
    // under these names.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("token", query.token)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
