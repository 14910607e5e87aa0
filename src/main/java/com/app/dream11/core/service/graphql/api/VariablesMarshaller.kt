/*
 * Writes the query's variables into Apollo's InputFieldWriter, and shouldShowIW is the only
 * variable it writes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class VariablesMarshaller(private val query: AccountQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // When shouldShowIW was never defined, nothing is written, so the variable is left out of the
    // request entirely.
    if (query.shouldShowIW.defined) { writer.writeBoolean("shouldShowIW", query.shouldShowIW.value) }
  }
}
