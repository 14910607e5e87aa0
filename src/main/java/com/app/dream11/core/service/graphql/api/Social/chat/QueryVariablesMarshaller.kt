/*
 * Writes the four variables of a DynamicContestChatCardQuery into Apollo's input writer, taking
 * each value from the query given at construction.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException

class QueryVariablesMarshaller(
    private val query: DynamicContestChatCardQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("matchId", query.matchId)
        writer.writeInt("tourId", query.tourId)
        // contestId is written as the custom ID scalar instead of a plain string or int, so the
        // adapter registered for CustomType.ID decides its form.
        writer.writeCustom("contestId", CustomType.ID, query.contestId)
    }
}
