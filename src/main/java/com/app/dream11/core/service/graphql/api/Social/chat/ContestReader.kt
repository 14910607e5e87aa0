package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Contest
import o.ResponseReader

/**
 * Function-typed handle on Contest's reader, for APIs that take a Function1.
 */
object ContestReader : kotlin.Function1<ResponseReader, Contest> {
    override fun invoke(reader: ResponseReader): Contest = Contest.invoke(reader)
}
