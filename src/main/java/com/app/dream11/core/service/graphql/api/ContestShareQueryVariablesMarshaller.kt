package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import o.`ComponentActivity$1`
import o.setContentView

class ContestShareQueryVariablesMarshaller(private val query: ContestShareQuery) : setContentView {
  @Throws(IOException::class)
  override fun marshal(writer: `ComponentActivity$1`) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId goes through the CustomType.ID adapter, unlike matchId and tourId, which use the
    // plain value writers above.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
