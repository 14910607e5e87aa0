/*
 * Supplies a ResponseFieldMapper for EffectiveEntryFee; map passes the reader unchanged to
 * EffectiveEntryFee.invoke, which does the field reading, and returns that object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EffectiveEntryFee

class EffectiveEntryFeeFieldMapper : ResponseFieldMapper<EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee.invoke(responseReader)
}
