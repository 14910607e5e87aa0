package com.alralin.graphql.api

import java.io.IOException
import o.`ComponentActivity$1`
import o.setContentView

class GetSavedCardDetailVariablesMarshaller(query: GetSavedCardDetailQuery): setContentView {

  private val query: GetSavedCardDetailQuery

  init {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: `ComponentActivity$1`) {
    // Each variable goes out under its literal name, in this fixed order; renaming a string
    // changes the key written.
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("token", query.token)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
