/*
 * Writes the variables of a MatchListForGroupQuery into an Apollo input writer when the request
 * body is built. The channel URL, limit and page are written every time. Each of the four flags is
 * written only when its input wrapper is marked defined.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class MatchListVariablesMarshaller(
    private val query: MatchListForGroupQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", query.channelUrl)
        writer.writeInt("limit", query.limit)
        writer.writeInt("page", query.page)
        // An undefined flag is left out of the variables entirely instead of being sent as null.
        if (query.isJoined.defined) {
            writer.writeBoolean("isJoined", query.isJoined.value)
        }
        if (query.isLoggedIn.defined) {
            writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
        }
        if (query.isNetworkInContestNeeded.defined) {
            writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
        }
        if (query.isInvitationInfoNeeded.defined) {
            writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
        }

    }
}
