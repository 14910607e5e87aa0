/*
 * Stateless function object wrapping EntryFee.invoke, for callers that take a (ResponseReader) ->
 * EntryFee lambda rather than a mapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EntryFee

object EntryFeeReader : kotlin.Function1<ResponseReader, EntryFee> {
    override fun invoke(reader: ResponseReader): EntryFee = EntryFee.invoke(reader)
}
