package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import o.InputFieldMarshaller
import o.InputFieldWriter

class QueryVariablesMarshaller(
    private val query: DynamicContestChatCardQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("matchId", query.matchId)
        writer.writeInt("tourId", query.tourId)
        // contestId goes through the CustomType.ID adapter, unlike matchId and tourId, which are
        // written as plain ints.
        writer.writeCustom("contestId", CustomType.ID, query.contestId)
    }
}
