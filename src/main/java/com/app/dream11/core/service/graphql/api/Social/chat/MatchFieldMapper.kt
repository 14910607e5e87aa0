package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Match
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a Match response object by delegating to Match's own reader.
 */
class MatchFieldMapper : ResponseFieldMapper<Match> {
    override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
