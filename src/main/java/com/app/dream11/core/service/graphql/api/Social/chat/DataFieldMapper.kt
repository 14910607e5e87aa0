package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Data
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the top-level Data response by delegating to Data's own reader.
 */
class DataFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
