/*
 * Wraps Contest.invoke as a stateless function object, for callers that take a parser as a
 * (ResponseReader) -> Contest lambda.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Contest

object ContestReader : kotlin.Function1<ResponseReader, Contest> {
    override fun invoke(reader: ResponseReader): Contest = Contest.invoke(reader)
}
