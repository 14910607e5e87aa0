package com.alralin.graphql.api

import java.io.IOException
import o.`ComponentActivity$1`
import o.setContentView

class VariablesMarshaller(query: GetSavedCardDetailQuery): setContentView {

  private val query: GetSavedCardDetailQuery

  init {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: `ComponentActivity$1`) {
    // Each variable goes out under its literal name, in this fixed order; renaming a string
    // changes the key written.
    writer.values("merchantKey", query.merchantKey)
    writer.values("accountKey", query.accountKey)
    writer.values("customerId", query.customerId)
    writer.values("token", query.token)
    writer.values("base64Request", query.base64Request)
    writer.values("checksum", query.checksum)
  }
}
