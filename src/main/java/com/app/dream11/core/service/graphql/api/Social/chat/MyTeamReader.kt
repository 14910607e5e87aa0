/*
 * Stateless function object wrapping MyTeam.invoke; MyTeamListItemReader passes it to readObject
 * to parse each team in a list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

object MyTeamReader : kotlin.Function1<ResponseReader, MyTeam> {
    override fun invoke(reader: ResponseReader): MyTeam = MyTeam.invoke(reader)
}
