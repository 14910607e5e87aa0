/*
 * Writes the query's variables into an InputFieldWriter, where site and matchId are written on
 * every call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

public class WatchAlneRenLiveQueryVariablesMarshaller(
  private val query: WatchAlneRenLiveQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)

    writer.writeInt("matchId", query.matchId)

    // When isVideoEnabled is not defined, the key is left out of the variables entirely rather
    // than being written as null.
    if (query.isVideoEnabled.defined) {
      writer.writeBoolean("isVideoEnabled", query.isVideoEnabled.value)
    }
  }
}
