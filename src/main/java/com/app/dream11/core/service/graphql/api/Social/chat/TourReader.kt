/*
 * Stateless function object wrapping Tour.invoke, for callers that take a (ResponseReader) -> Tour
 * lambda as parser.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Tour

object TourReader : kotlin.Function1<ResponseReader, Tour> {
    override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
