/*
 * Serialises the query's variables into an InputFieldWriter: four inputs are written on every
 * call, and four optional flags are written only when set.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class VariablesMarshaller(
  private val query: ContestListForGroupQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // These four are written unconditionally, and each key string has to match the variable name
    // the GraphQL operation declares, since the writer passes values by name.
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("roundId", query.roundId)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // Optional inputs are written only when they were set.
    if (query.isJoined.defined) {
      writer.writeBoolean("isJoined", query.isJoined.value)
    }
    if (query.isLoggedIn.defined) {
      writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
    }
    if (query.isNetworkInContestNeeded.defined) {
      writer.writeBoolean("isNetworkInContestNeeded",
          query.isNetworkInContestNeeded.value)
    }
    if (query.isInvitationInfoNeeded.defined) {
      writer.writeBoolean("isInvitationInfoNeeded",
          query.isInvitationInfoNeeded.value)
    }
  }
}
