/*
 * Stateless function object wrapping Match.invoke, for callers that take a (ResponseReader) ->
 * Match lambda as parser.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Match

object MatchReader : kotlin.Function1<ResponseReader, Match> {
    override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
