package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Data
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the same way as DataFieldMapper, since both delegate to Data's reader.
 */
class DataResponseFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
