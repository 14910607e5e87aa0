package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.EntryFee
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps an EntryFee response object by delegating to EntryFee's own reader.
 */
class EntryFeeFieldMapper : ResponseFieldMapper<EntryFee> {
    override fun map(responseReader: ResponseReader): EntryFee = EntryFee.invoke(responseReader)
}
