/*
 * Stateless function object wrapping EffectiveEntryFee.invoke, for callers that take a
 * (ResponseReader) -> EffectiveEntryFee lambda instead of a mapper instance.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EffectiveEntryFee

object EffectiveEntryFeeReader : kotlin.Function1<ResponseReader, EffectiveEntryFee> {
    override fun invoke(reader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee.invoke(reader)
}
