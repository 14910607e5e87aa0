/*
 * Writes a list of MyTeam objects into a response list item writer, one object per team, each
 * serialized by that team's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam
import com.apollographql.apollo.api.internal.ResponseWriter

object MyTeamListWriter : kotlin.Function2<List<MyTeam>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
    override fun invoke(value: List<MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and so does an empty one; the list's order is kept, since
        // items are written as iterated.
        if (value != null) {
            for (v in value) { listItemWriter.writeObject(v.marshaller()) }
        }
    }
}
