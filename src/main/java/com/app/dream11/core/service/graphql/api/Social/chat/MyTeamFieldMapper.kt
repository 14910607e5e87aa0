package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a MyTeam response object by delegating to MyTeam's own reader.
 */
class MyTeamFieldMapper : ResponseFieldMapper<MyTeam> {
    override fun map(responseReader: ResponseReader): MyTeam = MyTeam.invoke(responseReader)
}
