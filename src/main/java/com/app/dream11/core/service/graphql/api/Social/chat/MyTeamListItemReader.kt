package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam
import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item as a nested MyTeam object.
object MyTeamListItemReader : kotlin.Function1<ResponseReader.ListItemReader, MyTeam> {
    /**
     * Every item must be an object, and MyTeamReader reads its fields.
     */
    override fun invoke(listItemReader: ResponseReader.ListItemReader): MyTeam = listItemReader.readObject<MyTeam>(MyTeamReader)
}
